/*
 * Fetches the formula types for one grade on the thread that runs it, then hands the list to the
 * activity on the UI thread, where loading is hidden and the adapter's data is replaced. The
 * activity's loadFormulas runs it on a new thread through invoke, so the fetch stays off the UI
 * thread.
 */
package tai.mengzhu.circle.activty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import tai.mengzhu.circle.adapter.MathFormulaTypeAdapter;
import tai.mengzhu.circle.util.FormulaFetcher;

final class FormulaLoadTask extends Lambda<Unit> implements Function0<Unit> {
    final String grade;
    final MathFormulaTypeActivity activity;

    FormulaLoadTask(String grade, MathFormulaTypeActivity activity) {
        super(0);
        this.grade = grade;
        this.activity = activity;
    }

    /**
     * The list is fetched before posting, so the UI thread only receives the finished result; if
     * the fetch throws, nothing is posted and the loading state stays visible.
     */
    public final void fetchAndShow() {
        final List list = FormulaFetcher.getFormulaTypes(this.grade);
        final MathFormulaTypeActivity mathFormulaTypeActivity = this.activity;
        mathFormulaTypeActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                FormulaLoadTask.showFormulas(mathFormulaTypeActivity, list);
            }
        });
    }

    private static final void showFormulas(MathFormulaTypeActivity mathFormulaTypeActivity, List list) {
        Intrinsics.checkNotNullParameter(mathFormulaTypeActivity, "this$0");
        MathFormulaTypeActivity.finishLoading(mathFormulaTypeActivity);
        MathFormulaTypeAdapter adapter = MathFormulaTypeActivity.getAdapter(mathFormulaTypeActivity);
        // A missing adapter throws here instead of being skipped.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            adapter = null;
        }
        adapter.setNewInstance(list);
    }

    @Override
    public Unit invoke() {
        fetchAndShow();
        return Unit.INSTANCE;
    }
}
