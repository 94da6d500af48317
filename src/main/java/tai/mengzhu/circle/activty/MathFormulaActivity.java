/*
 * Shows math formula content for a grade and a title that arrive as the intent extras "result" and
 * "model", normally through Launcher.start. init checks both extras, sets up the top bar, and
 * posts loadFormula. loadFormula shows a loading view and runs FormulaLoadTask on a new thread.
 * The task calls FormulaFetcher.fetch and passes the text back to the UI thread. Text starting
 * with "http" is treated as one or more comma-separated image URLs for a RecyclerView, and any
 * other text is shown in a ScrollView.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.MathFormulaAdapter;
import tai.mengzhu.circle.util.FormulaFetcher;

public final class MathFormulaActivity extends BaseActivity2 {
    /**
     * Stands in for a Kotlin companion object, so callers write
     * MathFormulaActivity.companion.start(...).
     */
    public static final Launcher companion = new Launcher(null);

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Starts empty, so a missing "model" extra leaves it empty and makes init finish.
     */
    private String title;

    public MathFormulaActivity() {
        title = "";
    }

    /**
     * These static accessors let the nested FormulaLoadTask reach the activity's context, title
     * and hideLoading.
     */
    public static final Context getHostContext(MathFormulaActivity activity) {
        return activity.mContext;
    }

    public static final String getFormulaTitle(MathFormulaActivity activity) {
        return activity.title;
    }

    public static final void dismissLoading(MathFormulaActivity activity) {
        activity.hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return com.tskdiex.cheiw.R.layout.activity_math_formula;
    }

    public View findCachedViewById(int i) {
        Map<Integer, View> map = viewCache;
        View view = map.get(i);
        if (view == null) {
            View it = findViewById(i);
            if (it == null) {
                return null;
            }
            map.put(i, it);
            return it;
        } else {
            return view;
        }
    }

    @Override
    protected void init() {
        String grade = getIntent().getStringExtra("result");
        String extraTitle = getIntent().getStringExtra("model");
        if (extraTitle == null) {
            extraTitle = title;
        }
        title = extraTitle;
        // Both extras must be non-empty. For example, a null "result" skips the setup and closes
        // the activity.
        if (!(extraTitle.length() == 0) && !(grade == null || grade.length() == 0)) {
            int i = ResourceIds.topbar;
            ((QMUITopBarLayout) findCachedViewById(i)).setTitle(title);
            ((QMUITopBarLayout) findCachedViewById(i)).addLeftBackImageButton().setOnClickListener(v -> onCloseClicked(MathFormulaActivity.this, v));
            ((QMUITopBarLayout) findCachedViewById(i)).updateBottomSeparatorColor(Color.parseColor("#BFBFBF"));
            ((QMUITopBarLayout) findCachedViewById(i)).post(() -> loadFormula(MathFormulaActivity.this, grade));
            // post runs loadFormula after init returns, from the main thread's queue, once the top
            // bar is set.
            return;
        }
        finish();
    }

    private static final void onCloseClicked(MathFormulaActivity mathFormulaActivity, View view) {
        Intrinsics.checkNotNullParameter(mathFormulaActivity, "this$0");
        mathFormulaActivity.finish();
    }

    private static final void loadFormula(final MathFormulaActivity mathFormulaActivity, final String grade) {
        Intrinsics.checkNotNullParameter(mathFormulaActivity, "this$0");
        mathFormulaActivity.showLoading("正在加载");
        // Fetches the formula on a background thread and shows it on the UI thread
        final class FormulaLoadTask extends Lambda<Unit> implements Function0<Unit> {
            FormulaLoadTask() {
                super(0);
            }

            private static void showContent(MathFormulaActivity activity, String content) {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MathFormulaActivity.dismissLoading(activity);
                Intrinsics.checkNotNullExpressionValue(content, "content");
                // The comparison is case-sensitive, so "HTTP..." is shown as plain text.
                if (StringsKt.startsWith(content, "http", false)) {
                    BaseQuickAdapter mathFormulaAdapter = new MathFormulaAdapter();
                    int recyclerId = ResourceIds.recyclerMathFormula;
                    ((RecyclerView) activity.findCachedViewById(recyclerId)).setLayoutManager(new LinearLayoutManager(MathFormulaActivity.getHostContext(activity)));
                    ((RecyclerView) activity.findCachedViewById(recyclerId)).setAdapter(mathFormulaAdapter);
                    mathFormulaAdapter.setNewInstance(StringsKt.contains(content, ",", false) ? CollectionsKt.toMutableList(StringsKt.split(content, new String[]{","}, false, 0)) : CollectionsKt.mutableListOf(new String[]{content}));
                } else {
                    // The RecyclerView is hidden and the ScrollView shown, so only the text view
                    // is visible.
                    View recyclerView = (RecyclerView) activity.findCachedViewById(ResourceIds.recyclerMathFormula);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_math_formula");
                    recyclerView.setVisibility(View.GONE);
                    View scrollView = (ScrollView) activity.findCachedViewById(ResourceIds.svMathFormula);
                    Intrinsics.checkNotNullExpressionValue(scrollView, "sv_math_formula");
                    scrollView.setVisibility(View.VISIBLE);
                    ((TextView) activity.findCachedViewById(ResourceIds.tvMathFormula)).setText(content);
                }
            }

            /**
             * Runs on the background thread. A null result from fetch later fails the not-null
             * check in showContent on the UI thread.
             */
            public final void fetchContent() {
                String content = FormulaFetcher.fetch(grade, MathFormulaActivity.getFormulaTitle(mathFormulaActivity));
                MathFormulaActivity activity = mathFormulaActivity;
                activity.runOnUiThread(() -> showContent(activity, content));
            }

            @Override
            public Unit invoke() {
                fetchContent();
                return Unit.INSTANCE;
            }
        }
        // Starts the task at once on a new non-daemon, unnamed thread with default priority.
        ThreadsKt.thread(true, false, null, null, -1, new FormulaLoadTask());
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, String grade, String title) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(grade, "grade");
            Intrinsics.checkNotNullParameter(title, "title");
            // Passes grade as "result" and title as "model", the keys init reads back.
            AnkoInternals.internalStartActivity(context, MathFormulaActivity.class, new Pair[]{new Pair<>("result", grade), new Pair<>("model", title)});
        }
    }

}
