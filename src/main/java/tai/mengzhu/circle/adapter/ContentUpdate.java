/*
 * Turns a question's HTML-formatted fields into styled text and puts it into one question row's
 * views. An instance runs as a Kotlin no-argument function, usually on a worker thread. invoke
 * calls fillTexts, which converts all six fields on the current thread. It then posts one update
 * to the given layout, so every setText call runs on that view's UI thread. If the layout is null,
 * nothing is shown.
 */
package tai.mengzhu.circle.adapter;

import android.text.Spanned;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tai.mengzhu.circle.entity.MathQuestionModel;
import tai.mengzhu.circle.util.HtmlTextHelper;

/**
 * Extends the Kotlin Lambda base and implements Function0, so the object can be passed wherever a
 * no-argument Kotlin block is expected, such as kotlin.concurrent.thread.
 */
final class ContentUpdate extends Lambda<Unit> implements Function0<Unit> {

	final MathQuestionModel model;

	/**
	 * Used only as the target of post, which queues the view updates. The layout's own content is
	 * not changed.
	 */
	final LinearLayout layout;

	final TextView questionView;
	final TextView ansAView;
	final TextView ansBView;
	final TextView ansCView;
	final TextView ansDView;
	final TextView explainView;

	ContentUpdate(
		MathQuestionModel model,
		LinearLayout layout,
		TextView tvQuestion,
		TextView tvAnsA,
		TextView tvAnsB,
		TextView tvAnsC,
		TextView tvAnsD,
		TextView tvExplain) {
		// Arity 0, matching Function0.
		super(0);
		this.model = model;
		this.layout = layout;
		this.questionView = tvQuestion;
		this.ansAView = tvAnsA;
		this.ansBView = tvAnsB;
		this.ansCView = tvAnsC;
		this.ansDView = tvAnsD;
		this.explainView = tvExplain;
	}

	private static final void setAllTexts(
		TextView tvQuestion,
		Spanned sQuestion,
		TextView tvAnsA,
		Spanned sAnsA,
		TextView tvAnsB,
		Spanned sAnsB,
		TextView tvAnsC,
		Spanned sAnsC,
		TextView tvAnsD,
		Spanned sAnsD,
		TextView tvExplain,
		Spanned sExplain) {
		// Any view may be null, because the caller looks views up with a null-tolerant lookup. A
		// null view is skipped, and the other views are still filled.
		if (tvQuestion != null) tvQuestion.setText(sQuestion);
		if (tvAnsA != null) tvAnsA.setText(sAnsA);
		if (tvAnsB != null) tvAnsB.setText(sAnsB);
		if (tvAnsC != null) tvAnsC.setText(sAnsC);
		if (tvAnsD != null) tvAnsD.setText(sAnsD);
		if (tvExplain != null) tvExplain.setText(sExplain);
	}

	public final void fillTexts() {
		HtmlTextHelper htmlTextHelper = HtmlTextHelper.INSTANCE;
		// All six conversions finish before anything is posted, so the views change together in a
		// single UI step. The conversions stay off the UI thread when the caller runs this on a
		// worker thread.
		final Spanned sQuestion = htmlTextHelper.toSpanned(model.getQuestion());
		final Spanned sAnsA = htmlTextHelper.toSpanned(model.getAnsA());
		final Spanned sAnsB = htmlTextHelper.toSpanned(model.getAnsB());
		final Spanned sAnsC = htmlTextHelper.toSpanned(model.getAnsC());
		final Spanned sAnsD = htmlTextHelper.toSpanned(model.getAnsD());
		final Spanned sExplain = htmlTextHelper.toSpanned(model.getExplain());

		LinearLayout linearLayout = this.layout;
		// With no layout to post to, the converted texts are dropped.
		if (linearLayout != null) {
			linearLayout.post(() -> setAllTexts(
				questionView,
				sQuestion,
				ansAView,
				sAnsA,
				ansBView,
				sAnsB,
				ansCView,
				sAnsC,
				ansDView,
				sAnsD,
				explainView,
				sExplain));
		}
	}

	@Override
	public Unit invoke() {
		// Returns Unit because Function0 requires a value.
		fillTexts();
		return Unit.INSTANCE;
	}
}
