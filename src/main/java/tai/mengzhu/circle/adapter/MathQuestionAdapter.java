/*
 * Binds multiple-choice questions with answers A to D to rows and handles a tap on an answer.
 * convert resets a row to neutral colors and shows any stored answer again. It starts a worker
 * thread with ContentUpdate to fill in the texts, then connects the four answer rows to click
 * handlers. A tap goes through an onAnswer method to applyAnswerResult, which colors the row,
 * records the result through FormulaFetcher, marks the matching menu model and updates the
 * counters. menuModels holds one entry per question, is rebuilt by setNewInstance, and is indexed
 * by adapter position.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.concurrent.ThreadsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.MathQuestionMenuModel;
import tai.mengzhu.circle.entity.MathQuestionModel;
import tai.mengzhu.circle.util.FormulaFetcher;

public final class MathQuestionAdapter extends BaseQuickAdapter<MathQuestionModel, BaseViewHolder> {

    /**
     * The neutral text color that convert restores on every bind. applyAnswerResult switches a
     * chosen row to white.
     */
    private final int textColor = Color.parseColor("#0B0B0B");
    /**
     * The neutral divider color, restored on every bind.
     */
    private final int lineColor = Color.parseColor("#DEDEDE");
    /**
     * Kept in step with the question list: entry i belongs to the question at adapter position i.
     * Callers get the same list instance through getMenuModels.
     */
    private final ArrayList<MathQuestionMenuModel> menuModels = new ArrayList<>();

    /**
     * Changed only by taps, never by rebinding. convert passes a null menu model, so showing a
     * stored answer again does not count it a second time.
     */
    private int correctCount;
    private int wrongCount;

    public MathQuestionAdapter() {
        super(R.layout.item_math_question, null, 2, null);
    }

    /**
     * Colors the chosen answer as correct or wrong and shows the explanation.
     * An empty qid skips recording the result, a null menuModel skips counting it.
     */
    private final void applyAnswerResult(
            boolean isCorrect,
            LinearLayout btn,
            TextView tvTitle,
            View line,
            TextView tvContent,
            ConstraintLayout explainLayout,
            String qid,
            MathQuestionMenuModel menuModel
    ) {
        // In both branches FormulaFetcher.record receives the same qid; only the second argument
        // differs, 0 for a correct answer and 1 for a wrong one. The menu's done value is 2 for
        // correct and 1 for wrong.
        if (isCorrect) {
            if (btn != null) {
                btn.setBackgroundResource(R.drawable.bg_math_question_answer_correct);
            }
            if (qid.length() > 0) {
                FormulaFetcher.record(qid, 0);
            }
            if (menuModel != null) {
                menuModel.setDone(2);
                correctCount++;
            }
        } else {
            if (btn != null) {
                btn.setBackgroundResource(R.drawable.bg_math_question_answer_wrong);
            }
            if (qid.length() > 0) {
                FormulaFetcher.record(qid, 1);
            }
            if (menuModel != null) {
                menuModel.setDone(1);
                wrongCount++;
            }
        }

        // This runs whatever the result, so the chosen row is always white on its colored
        // background and the explanation is always shown.
        if (tvTitle != null) tvTitle.setTextColor(Color.WHITE);
        if (line != null) line.setBackgroundColor(Color.WHITE);
        if (tvContent != null) tvContent.setTextColor(Color.WHITE);
        if (explainLayout != null) explainLayout.setVisibility(View.VISIBLE);
    }

    private final void onAnswerA(
            MathQuestionModel item,
            LinearLayout btn,
            TextView tvTitle,
            View line,
            TextView tvContent,
            ConstraintLayout explainLayout,
            int menuIndex
    ) {
        // A question already answered takes no second answer before its row is bound again.
        if (item.getMyAnswer().length() > 0) return;
        // The check is a case-sensitive substring test, so a key holding several letters accepts
        // each of them. For example, an answer of "AC" makes a tap on A or C correct and a tap on
        // B wrong.
        applyAnswerResult(
                StringsKt.contains(item.getAnswer(), "A", false),
                btn,
                tvTitle,
                line,
                tvContent,
                explainLayout,
                String.valueOf(item.getId()),
                menuModels.get(menuIndex)
        );
        // Set after applyAnswerResult, so the guard above blocks any later tap on any of the four
        // rows for this question.
        item.setMyAnswer("A");
    }

    private final void onAnswerB(
            MathQuestionModel item,
            LinearLayout btn,
            TextView tvTitle,
            View line,
            TextView tvContent,
            ConstraintLayout explainLayout,
            int menuIndex
    ) {
        // Same guard as onAnswerA: once a question has an answer, taps on it are ignored.
        if (item.getMyAnswer().length() > 0) return;
        applyAnswerResult(
                StringsKt.contains(item.getAnswer(), "B", false),
                btn,
                tvTitle,
                line,
                tvContent,
                explainLayout,
                String.valueOf(item.getId()),
                menuModels.get(menuIndex)
        );
        // Stores the choice so that convert can show it again when the row is rebound.
        item.setMyAnswer("B");
    }

    private final void onAnswerC(
            MathQuestionModel item,
            LinearLayout btn,
            TextView tvTitle,
            View line,
            TextView tvContent,
            ConstraintLayout explainLayout,
            int menuIndex
    ) {
        // Same guard as onAnswerA: once a question has an answer, taps on it are ignored.
        if (item.getMyAnswer().length() > 0) return;
        applyAnswerResult(
                StringsKt.contains(item.getAnswer(), "C", false),
                btn,
                tvTitle,
                line,
                tvContent,
                explainLayout,
                String.valueOf(item.getId()),
                menuModels.get(menuIndex)
        );
        item.setMyAnswer("C");
    }

    private final void onAnswerD(
            MathQuestionModel item,
            LinearLayout btn,
            TextView tvTitle,
            View line,
            TextView tvContent,
            ConstraintLayout explainLayout,
            int menuIndex
    ) {
        if (item.getMyAnswer().length() > 0) return;
        // Same flow as onAnswerA, with "D" as the letter checked and stored.
        applyAnswerResult(
                StringsKt.contains(item.getAnswer(), "D", false),
                btn,
                tvTitle,
                line,
                tvContent,
                explainLayout,
                String.valueOf(item.getId()),
                menuModels.get(menuIndex)
        );
        item.setMyAnswer("D");
    }

    @Override
    protected void convert(BaseViewHolder holder, MathQuestionModel item) {
        // The views are looked up with getViewOrNull, so a layout without one of these ids leaves
        // that variable null. Every later use checks for null.
        final TextView tvQuestion = (TextView) holder.getViewOrNull(R.id.tv_question);
        final LinearLayout ansALayout = (LinearLayout) holder.getViewOrNull(R.id.ll_ansA);
        final LinearLayout ansBLayout = (LinearLayout) holder.getViewOrNull(R.id.ll_ansB);
        final LinearLayout ansCLayout = (LinearLayout) holder.getViewOrNull(R.id.ll_ansC);
        final LinearLayout ansDLayout = (LinearLayout) holder.getViewOrNull(R.id.ll_ansD);
        final TextView ansAView = (TextView) holder.getViewOrNull(R.id.tv_ansA);
        final TextView ansBView = (TextView) holder.getViewOrNull(R.id.tv_ansB);
        final TextView ansCView = (TextView) holder.getViewOrNull(R.id.tv_ansC);
        final TextView ansDView = (TextView) holder.getViewOrNull(R.id.tv_ansD);
        final View ansALine = holder.getViewOrNull(R.id.v_ansA);
        final View ansBLine = holder.getViewOrNull(R.id.v_ansB);
        final View ansCLine = holder.getViewOrNull(R.id.v_ansC);
        final View ansDLine = holder.getViewOrNull(R.id.v_ansD);
        final TextView ansAContent = (TextView) holder.getViewOrNull(R.id.tv_ansA_content);
        final TextView ansBContent = (TextView) holder.getViewOrNull(R.id.tv_ansB_content);
        final TextView ansCContent = (TextView) holder.getViewOrNull(R.id.tv_ansC_content);
        final TextView ansDContent = (TextView) holder.getViewOrNull(R.id.tv_ansD_content);
        final ConstraintLayout explainLayout = (ConstraintLayout) holder.getViewOrNull(R.id.cl_explain);
        final TextView tvExplain = (TextView) holder.getViewOrNull(R.id.tv_explain);

        // Rows are reused for other questions, so every bind first puts all four answer rows back
        // to neutral. Without this, an earlier question's coloring would stay on the reused row.
        if (ansALayout != null) {
            ansALayout.setBackgroundResource(R.drawable.bg_math_question_answer);
        }
        if (ansBLayout != null) {
            ansBLayout.setBackgroundResource(R.drawable.bg_math_question_answer);
        }
        if (ansCLayout != null) {
            ansCLayout.setBackgroundResource(R.drawable.bg_math_question_answer);
        }
        if (ansDLayout != null) {
            ansDLayout.setBackgroundResource(R.drawable.bg_math_question_answer);
        }

        if (ansAView != null) {
            ansAView.setTextColor(textColor);
        }
        if (ansBView != null) {
            ansBView.setTextColor(textColor);
        }
        if (ansCView != null) {
            ansCView.setTextColor(textColor);
        }
        if (ansDView != null) {
            ansDView.setTextColor(textColor);
        }

        if (ansALine != null) ansALine.setBackgroundColor(lineColor);
        if (ansBLine != null) ansBLine.setBackgroundColor(lineColor);
        if (ansCLine != null) ansCLine.setBackgroundColor(lineColor);
        if (ansDLine != null) ansDLine.setBackgroundColor(lineColor);

        if (ansAContent != null) ansAContent.setTextColor(textColor);
        if (ansBContent != null) ansBContent.setTextColor(textColor);
        if (ansCContent != null) ansCContent.setTextColor(textColor);
        if (ansDContent != null) ansDContent.setTextColor(textColor);

        // Shows a stored answer again by calling applyAnswerResult with an empty qid and a null
        // menu model. This repeats the coloring and shows the explanation without recording the
        // result again or changing the counters.
        if (item.getMyAnswer().length() > 0) {
            String myAnswer = item.getMyAnswer();
            switch (myAnswer) {
                case "A":
                    applyAnswerResult(StringsKt.contains(item.getAnswer(), item.getMyAnswer(), false), ansALayout, ansAView, ansALine, ansAContent, explainLayout, "", null);
                    break;
                case "B":
                    applyAnswerResult(StringsKt.contains(item.getAnswer(), item.getMyAnswer(), false), ansBLayout, ansBView, ansBLine, ansBContent, explainLayout, "", null);
                    break;
                case "C":
                    applyAnswerResult(StringsKt.contains(item.getAnswer(), item.getMyAnswer(), false), ansCLayout, ansCView, ansCLine, ansCContent, explainLayout, "", null);
                    break;
                case "D":
                    applyAnswerResult(StringsKt.contains(item.getAnswer(), item.getMyAnswer(), false), ansDLayout, ansDView, ansDLine, ansDContent, explainLayout, "", null);
                    break;
            }
        } else {
            // An unanswered question keeps its explanation hidden.
            if (explainLayout != null) {
                explainLayout.setVisibility(View.GONE);
            }
        }

        // Builds the spanned texts off the main thread, then posts them to the views
        ThreadsKt.thread(true, false, null, null, -1, new ContentUpdate(item, ansALayout, tvQuestion, ansAContent, ansBContent, ansCContent, ansDContent, tvExplain));

        // Captured by the click listeners as the menuModels index. A tap therefore needs an entry
        // at this position, which setNewInstance provides for data set through it.
        int pos = getItemPosition(item);
        boolean isUnanswered = item.getMyAnswer().length() == 0;

        // Answered questions have their rows disabled, and unanswered ones enabled again, because
        // a reused row may carry either state.
        if (ansALayout != null) ansALayout.setEnabled(isUnanswered);
        if (ansBLayout != null) ansBLayout.setEnabled(isUnanswered);
        if (ansCLayout != null) ansCLayout.setEnabled(isUnanswered);
        if (ansDLayout != null) ansDLayout.setEnabled(isUnanswered);

        // The listeners are set again on every bind, so each one refers to the current item, its
        // views and its position, not to whatever the reused row showed before.
        if (ansALayout != null) {
            ansALayout.setOnClickListener(v -> onAnswerA(item, ansALayout, ansAView, ansALine, ansAContent, explainLayout, pos));
        }
        if (ansBLayout != null) {
            ansBLayout.setOnClickListener(v -> onAnswerB(item, ansBLayout, ansBView, ansBLine, ansBContent, explainLayout, pos));
        }
        if (ansCLayout != null) {
            ansCLayout.setOnClickListener(v -> onAnswerC(item, ansCLayout, ansCView, ansCLine, ansCContent, explainLayout, pos));
        }
        if (ansDLayout != null) {
            ansDLayout.setOnClickListener(v -> onAnswerD(item, ansDLayout, ansDView, ansDLine, ansDContent, explainLayout, pos));
        }
    }

    @Override
    public void setNewInstance(List<MathQuestionModel> data) {
        // The base list is replaced first, then menuModels is rebuilt to match its size.
        super.setNewInstance(data);
        // New data gets new menu models, one per question.
        menuModels.clear();
        // Null or empty data leaves menuModels empty.
        if (!(data == null || data.isEmpty())) {
            int i = 0;
            // i is incremented before each model is built, so positions run from 1. For example,
            // three questions give models 1, 2 and 3 at indices 0, 1 and 2.
            for (int size = data.size(); i < size; ) {
                i++;
                menuModels.add(new MathQuestionMenuModel(i));
            }
        }
    }

    public final int getCorrectCount() {
        return correctCount;
    }

    public final ArrayList<MathQuestionMenuModel> getMenuModels() {
        return menuModels;
    }

    public final int getWrongCount() {
        return wrongCount;
    }

}
