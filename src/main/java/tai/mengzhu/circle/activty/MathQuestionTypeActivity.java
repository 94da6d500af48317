/*
 * Shows a list of maths question types for the user's saved grade and opens the question screen
 * for a tapped type. init reads the grade from preferences and wires the top bar, adapter and
 * RecyclerView. Every onResume then shows a loading indicator and starts a background thread,
 * LoadAction, that fetches the types for that grade. The result comes back on the UI thread to
 * onDataLoaded, which hides the indicator and replaces the adapter's items. The loader and the
 * click handler both read mGrade and mAdapter, so init must have set them first.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.adapter.MathQuestionTypeAdapter;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.entity.MathQuestionTypeModel;
import tai.mengzhu.circle.util.FormulaFetcher;
import tai.mengzhu.circle.util.SpUtils;

public final class MathQuestionTypeActivity extends BaseActivity2 {
    /**
     * 数学试题分类
     */

    private final String mGradeKey;
    private MathQuestionTypeAdapter mAdapter;
    private String mGrade;
    private SpUtils mSpUtils;
    // views already looked up, keyed by id
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public MathQuestionTypeActivity() {
        // Preference key under which the grade is stored in the "MyGrade" file.
        mGradeKey = "QuestionGrade";
    }

    private static void onBackClick(MathQuestionTypeActivity activity, View view) {
        activity.finish();
    }

    /**
     * Starts the question screen with the current grade and the model at the tapped position. The
     * item is cast to MathQuestionTypeModel.
     */
    private static void onItemClick(MathQuestionTypeActivity activity, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MathQuestionActivity.Companion companion = MathQuestionActivity.COMPANION;
        Context mContext = activity.mContext;
        String str = activity.mGrade;
        MathQuestionTypeAdapter mathQuestionTypeAdapter = activity.mAdapter;
        Object item = mathQuestionTypeAdapter.getItem(position);
        companion.start(mContext, str, (MathQuestionTypeModel) item);
    }

    private final void loadData() {
        showLoading("正在加载");
        // The arguments mean: start at once, not a daemon, no class loader, no name. Priority -1
        // is not positive, so the thread keeps the default priority.
        ThreadsKt.thread(true, false, null, null, -1, new MathQuestionTypeActivity.LoadAction());
    }

    private static void onDataLoaded(MathQuestionTypeActivity activity, List<MathQuestionTypeModel> list) {
        activity.hideLoading();
        MathQuestionTypeAdapter mathQuestionTypeAdapter = activity.mAdapter;
        // Replaces the whole list rather than appending, so repeated resumes do not stack
        // duplicates.
        mathQuestionTypeAdapter.setNewInstance(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_question_type;
    }

    /**
     * Only non-null lookups are cached, so an id that is missing from the layout is searched again
     * on each call.
     */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedViewById(ResourceIds.topBar)).setTitle("数学题库").setTextColor(Color.parseColor("#000000"));
        ((QMUITopBarLayout) findCachedViewById(ResourceIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> onBackClick(MathQuestionTypeActivity.this, v));

        this.mSpUtils = new SpUtils(this.mContext, "MyGrade");
        SpUtils spUtils = this.mSpUtils;
        // Falls back to "高中" when no grade has been saved yet.
        String grade = spUtils.getValue(this.mGradeKey, "高中");
        this.mGrade = grade;

        this.mAdapter = new MathQuestionTypeAdapter();
        MathQuestionTypeAdapter mathQuestionTypeAdapter = this.mAdapter;
        mathQuestionTypeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(MathQuestionTypeActivity.this, adapter, view, position));
        ((RecyclerView) findCachedViewById(ResourceIds.recyclerView)).setLayoutManager(new LinearLayoutManager(this.mContext));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ResourceIds.recyclerView);
        MathQuestionTypeAdapter mathQuestionTypeAdapter2 = this.mAdapter;
        recyclerView.setAdapter(mathQuestionTypeAdapter2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the front; the grade itself is read
        // only once, in init.
        loadData();
    }

    private final class LoadAction implements Function0<Unit> {

        public final void loadList() {
            String str = MathQuestionTypeActivity.this.mGrade;
            // Runs on the worker thread. The list is posted back with runOnUiThread because the
            // adapter must only be touched on the UI thread.
            List<MathQuestionTypeModel> list = FormulaFetcher.getQuestionTypes(str);
            MathQuestionTypeActivity mathQuestionTypeActivity = MathQuestionTypeActivity.this;
            mathQuestionTypeActivity.runOnUiThread(() ->
                    onDataLoaded(mathQuestionTypeActivity, list));
        }

        @Override
        public Unit invoke() {
            loadList();
            return Unit.INSTANCE;
        }
    }
}
