/*
 * Shows a horizontally paged list of questions, one per screen, with a counter in the top bar, a
 * collect toggle and a next button. init reads the launch extras and finishes if they are
 * unusable. It then builds the top bar, adapter, horizontal layout manager and snap helper.
 * loadQuestions fetches the list from FormulaFetcher on a background thread and hands it to
 * onQuestionsLoaded on the UI thread. Jumps from the next button or from the
 * MathQuestionMenuActivity result work by storing a target in currentIndex and calling refresh,
 * which scrolls there, updates the counter and collect button, and resets currentIndex to -1.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.MathQuestionAdapter;
import tai.mengzhu.circle.entity.MathQuestionModel;
import tai.mengzhu.circle.entity.MathQuestionTypeModel;
import tai.mengzhu.circle.util.FormulaFetcher;
import tai.mengzhu.circle.util.HtmlTextHelper;

/**
 * 刷题
 */
public final class MathQuestionActivity extends BaseActivity2 {

    /**
     * 伴生对象，提供静态方法启动MathQuestionActivity
     */
    public static final Companion COMPANION = new Companion();

    /**
     * 视图缓存
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * 题目分类数据模型
     */
    private MathQuestionTypeModel typeModel;
    /**
     * 题目适配器
     */
    private MathQuestionAdapter adapter;
    /**
     * 水平布局管理器
     */
    private LinearLayoutManager layoutManager;
    /**
     * 顶部栏菜单按钮
     */
    private Button menuButton;
    /**
     * 待跳转的题目位置，-1表示没有
     */
    private int currentIndex = -1;
    /**
     * 页面类型
     */
    private int type;
    /**
     * 类型为年级时使用
     */
    private String grade = "";

    /**
     * 跳转到选中的题目并更新顶部栏计数
     */
    @Override
    protected void refresh() {
        super.refresh();
        // 没有待跳转的题目则不执行
        if (currentIndex == -1) return;
        // The jump runs later on the UI thread, so currentIndex is read inside the runnable and
        // cleared only at its end. Example: next pressed on position 2 sets currentIndex to 3, the
        // counter becomes "4/N" with N from typeModel.getCount(), the list scrolls to item 3 and
        // the collect button reflects item 3.
        topBar().post(() -> {
            // 更新顶部栏
            menuButton.setText(HtmlTextHelper.INSTANCE.fromHtml(
                    "<font color=black>" + (currentIndex + 1) + "</font>/" + typeModel.getCount()));
            recyclerView().scrollToPosition(currentIndex);
            String id = String.valueOf(((MathQuestionModel) adapter.getItem(currentIndex)).getId());
            refreshCollection(id);
            // 重置计数
            currentIndex = -1;
        });
    }

    /**
     * 设置题目收藏按钮的状态
     * @param id 题目ID
     */
    private final void refreshCollection(String id) {
        // The button's selected state doubles as the collected flag that onCollectOrNavigate reads
        // to decide between collecting and uncollecting.
        if (FormulaFetcher.isCollected(id)) {
            collectionBtn().setSelected(true);
            setCollectionIcon(R.mipmap.ic_math_question_collection_sel);
        } else {
            collectionBtn().setSelected(false);
            setCollectionIcon(R.mipmap.ic_math_question_collection);
        }
    }

    /**
     * 设置题目收藏按钮的图标
     * @param res 资源ID
     */
    private final void setCollectionIcon(int res) {
        // checkNotNull throws if the drawable can't be loaded. Bounds are set explicitly because
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without them.
        // The icon goes above the text.
        Drawable icon = ContextCompat.getDrawable(this.mContext, res);
        Intrinsics.checkNotNull(icon);
        Intrinsics.checkNotNullExpressionValue(icon, "getDrawable(mContext, res)!!");
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        collectionBtn().setCompoundDrawables(null, icon, null,
                null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_question;
    }

    /**
     * 初始化页面相关数据并刷新视图
     */
    @Override
    protected void init() {
        // Finishing here, before any view setup, keeps the later code from reading a null
        // typeModel.
        if (readIntentExtras()) {
            finish();
            return;
        }

        topBar().setTitle(typeModel.getTitle()).setTextColor(Color.parseColor("#000000"));
        topBar().addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        topBar().updateBottomSeparatorColor(Color.parseColor("#BFBFBF"));
        // This must run after readIntentExtras, because it reads typeModel.getCount() for the
        // initial "1/N" counter.
        setupTopBarMenu();
        adapter = new MathQuestionAdapter();
        // A horizontal list combined with the PagerSnapHelper below shows exactly one question per
        // screen.
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        recyclerView().setLayoutManager(layoutManager);
        recyclerView().setAdapter(adapter);
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Only the idle state is handled, after the snap has settled.
                // findFirstCompletelyVisibleItemPosition returns -1 while no page is fully shown
                // or the list is empty, hence the guard.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int index = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (index < 0) return;
                    if (index < adapter.getItemCount()) {
                        // 更新顶部栏
                        menuButton.setText(HtmlTextHelper.INSTANCE.fromHtml(
                                "<font color=black>" + (index + 1) + "</font>/" + typeModel.getCount()));
                        // 更新收藏按钮状态
                        refreshCollection(String.valueOf(((MathQuestionModel) adapter.getItem(index)).getId()));
                    }
                }
            }
        });
        // 为列表添加吸附效果
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView());
        // 加载数据
        topBar().post(() -> {
            // Posting lets the loading indicator and the fetch start after init has returned.
            showLoading("");
            loadQuestions();
        });
        // 绑定页脚功能
        bindClickListeners();
    }

    /**
     * 读取启动参数，参数无效时返回true
     */
    private final boolean readIntentExtras() {
        // 加载参数
        this.type = getIntent().getIntExtra("type", 0);
        MathQuestionTypeModel model =
                (MathQuestionTypeModel) getIntent().getParcelableExtra("model");
        // Validation rules: type 0 (extra missing) is invalid. Type 1 (grade, as sent by
        // Companion.start) needs a model and a non-empty "result" grade string. Any other type
        // needs only a model, and grade stays "". Example: type 2 with a model passes.
        switch (this.type) {
            case 0:
                // 未传入类型
                return true;
            case 1:
                // 年级类型
                this.grade = getIntent().getStringExtra("result") == null ?
                        this.grade : getIntent().getStringExtra("result");
                if (model == null || grade.length() == 0) {
                    return true;
                }
                break;
            default:
                if (model == null) {
                    return true;
                }
        }
        this.typeModel = model;
        return false;
    }

    /**
     * 绑定页脚上的功能
     */
    private final void bindClickListeners() {
        // A single listener serves both footer buttons; onCollectOrNavigate tells them apart by
        // comparing the clicked view.
        View.OnClickListener listener = this::onCollectOrNavigate;
        collectionBtn().setOnClickListener(listener);
        ((QMUIAlphaImageButton) this.findCachedViewById(ResourceIds.btn_next)).setOnClickListener(listener);
    }

    /**
     * 处理收藏按钮和下一题按钮的点击
     */
    private final void onCollectOrNavigate(View view) {
        // Taps during a swipe, when no page is fully visible, are ignored by the guard below.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Guards the adapter.getItem(position) lookups below against a negative or too-large index.
        if (position < 0 || position >= adapter.getItemCount()) return;
        if (Intrinsics.areEqual(view, collectionBtn())) {
            String id =
                    String.valueOf(((MathQuestionModel) adapter.getItem(position)).getId());
            // The UI is switched first and the new state is then stored: 0 uncollects and 1
            // collects.
            if (collectionBtn().isSelected()) {
                collectionBtn().setSelected(false);
                setCollectionIcon(R.mipmap.ic_math_question_collection);
                FormulaFetcher.updateCollection(id, 0);
            } else {
                collectionBtn().setSelected(true);
                setCollectionIcon(R.mipmap.ic_math_question_collection_sel);
                FormulaFetcher.updateCollection(id, 1);
            }
        } else if (Intrinsics.areEqual(view, this.findCachedViewById(ResourceIds.btn_next))) {
            // The end is judged against typeModel.getCount(). With a count of 10, position 9 shows
            // the "already the last question" tip instead of moving.
            if ((position + 1) == typeModel.getCount()) {
                showTip(topBar(), "已是最后一题");
                return;
            }
            // The jump itself is left to refresh through currentIndex.
            currentIndex = position + 1;
            refresh();
        }
    }

    private final void onBackClick() {
        finish();
    }

    /**
     * 加载题目并刷新视图
     */
    private final void loadQuestions() {
        // Kotlin's thread(start, isDaemon, classLoader, name, priority, block) starts a non-daemon
        // thread with the default priority (-1 leaves it unset). The result is passed back with
        // runOnUiThread because the adapter and views must be touched on the UI thread.
        ThreadsKt.thread(true, false, null, null, -1, () -> {
            List<MathQuestionModel> list;
            // Source choice: page type 1 loads questions for the grade and the model's title.
            // Otherwise a model type of 1 loads collected questions, and any other model type
            // loads wrong questions.
            if (type == 1) {
                list = FormulaFetcher.getGradeQuestions(grade, typeModel.getTitle());
            } else {
                list = typeModel.getType() == 1 ?
                        FormulaFetcher.getCollectedQuestions() : FormulaFetcher.getWrongQuestions();
            }
            runOnUiThread(() -> onQuestionsLoaded(list));
            return Unit.INSTANCE;
        });
    }

    /**
     * 题目加载完成后刷新列表和收藏状态
     */
    private final void onQuestionsLoaded(List<MathQuestionModel> list) {
        hideLoading();
        adapter.setNewInstance(list);
        if (!list.isEmpty()) {
            // Page type 2 opens at the "position" extra, default 0, used directly as a list index.
            // At 0 no scroll or counter change is needed, because the list starts there and
            // setupTopBarMenu already shows "1/N".
            if (type == 2) {
                int index =
                        getIntent().getIntExtra("position", 0);
                refreshCollection(
                        String.valueOf(((MathQuestionModel) list.get(index)).getId()));
                if (index != 0) {
                    recyclerView().scrollToPosition(index);
                    menuButton.setText(HtmlTextHelper.INSTANCE.fromHtml(
                            "<font color=black>" + (index + 1) + "</font>/" + typeModel.getCount()));
                }
            } else {
                // Other page types start at the first question, so only its collect state needs
                // setting.
                refreshCollection(
                        String.valueOf(((MathQuestionModel) list.get(0)).getId()));
            }
        }
    }

    /**
     * 设置顶部栏菜单按钮，点击打开题目菜单
     */
    private final void setupTopBarMenu() {
        // 处理回调
        ActivityResultLauncher<Intent> turnMenu =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            // Registration happens during init, as the Activity Result API
                            // requires before the activity starts. Cancelled results, a missing
                            // data intent, the already visible position and out-of-range positions
                            // are ignored. Any other position becomes a refresh jump; a missing
                            // "result" extra reads as 0.
                            if (result.getResultCode() == RESULT_OK) {
                                Intent data = result.getData();
                                Integer position =
                                        data == null ? null : data.getIntExtra("result", 0);
                                if (position == null) return;
                                if (position == layoutManager.findFirstCompletelyVisibleItemPosition()) return;
                                if (position < 0 || position >= adapter.getItemCount()) return;
                                currentIndex = position;
                                MathQuestionActivity.this.refresh();
                            }
                        });
        // 设置顶部栏基础实用属性
        menuButton = topBar().addRightTextButton("",
                R.id.topbar_right_btn);
        // The gray text colour shows through the "/N" part, while the HTML font tag keeps the
        // current number black.
        menuButton.setTextSize(13.0f);
        menuButton.getPaint().setFakeBoldText(false);
        menuButton.setTextColor(Color.parseColor("#919191"));
        menuButton.setText(HtmlTextHelper.INSTANCE.fromHtml(
                "<font color=black>" + 1 + "</font>/" + typeModel.getCount()));
        Drawable drawable = ContextCompat.getDrawable(mContext,
                R.mipmap.ic_math_question_menu);
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(mContext, R.\u2026.ic_math_question_menu)!!");
        // The menu icon sits left of the text at its minimum size, with 10dp of padding between
        // icon and text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        menuButton.setCompoundDrawablePadding(QMUIDisplayHelper.dp2px(mContext, 10));
        menuButton.setCompoundDrawables(drawable, null, null, null);
        // 打开题目菜单
        menuButton.setOnClickListener(view -> {
            // -1 (no fully visible page) falls back to 0, so the menu always receives an index
            // within the list. The adapter supplies the per-question menu entries and the correct
            // and wrong totals.
            int index =
                    layoutManager.findFirstCompletelyVisibleItemPosition();
            if (index < 0 || index >= adapter.getItemCount()) index = 0;
            turnMenu.launch(MathQuestionMenuActivity.COMPANION.createIntent(
                    mContext, adapter.getMenuModels(),
                    adapter.getCorrectCount(), adapter.getWrongCount(), index));
        });
    }

    private final QMUIAlphaTextView collectionBtn() {
        return (QMUIAlphaTextView) findCachedViewById(ResourceIds.collection_btn);
    }

    private final QMUITopBarLayout topBar() {
        return (QMUITopBarLayout) findCachedViewById(ResourceIds.topBar);
    }

    private final RecyclerView recyclerView() {
        return (RecyclerView) findCachedViewById(ResourceIds.recycler_view);
    }

    /**
     * 查找并缓存视图
     */
    public View findCachedViewById(int i) {
        // The first lookup for an id calls findViewById and caches a non-null result. A null
        // result is not cached, so a later call tries the lookup again.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view != null) return view;
        View findViewById = findViewById(i);
        if (findViewById == null) return null;
        map.put(i, findViewById);
        return findViewById;
    }

    /**
     * 伴生对象，提供静态方法启动MathQuestionActivity
     */
    public static final class Companion {
        /**
         * 私有构造函数，限制实例化
         */
        private Companion() {
        }
        /**
         * 启动MathQuestionActivity
         * @param context   上下文
         * @param grade     年级
         * @param model     类型数据模型
         */
        public final void start(Context context, String grade,
                                MathQuestionTypeModel model) {
            // Each argument is checked and throws on null. Type is fixed to 1, so readIntentExtras
            // also requires the grade passed here to be non-empty.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(grade, "grade");
            Intrinsics.checkNotNullParameter(model, "model");
            AnkoInternals.internalStartActivity(context, MathQuestionActivity.class,
                    new Pair[]{TuplesKt.to("result", grade), TuplesKt.to("model", model), TuplesKt.to("type", 1)});
        }
    }
}
