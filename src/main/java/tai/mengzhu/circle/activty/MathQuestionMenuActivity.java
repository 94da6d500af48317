/*
 * Shows a 7-column grid of question entries supplied by MathQuestionActivity and returns the
 * tapped position as its result. Companion.createIntent packs the entry list, the correct and
 * wrong counts and the current position. init reads them back under the same keys and finishes at
 * once if the list is missing or empty. Tapping an entry sets RESULT_OK with the position under
 * "result" and closes. Back closes without setting a result, which the caller ignores.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.MathQuestionMenuAdapter;
import tai.mengzhu.circle.entity.MathQuestionMenuModel;

public final class MathQuestionMenuActivity extends BaseActivity2 {

    /**
     * 题目菜单页的伴生对象，用于创建启动Intent
     */
    public static final Companion COMPANION = new Companion();
    public Map<Integer, View> viewCache = new LinkedHashMap();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_question_menu;
    }

    @Override
    protected void init() {
        ArrayList<MathQuestionMenuModel> menuList =
                getIntent().getParcelableArrayListExtra("model");
        // With no entries there is nothing to pick, so the page closes before any view is set up.
        boolean empty = menuList == null || menuList.isEmpty();
        if (empty) {
            finish();
            return;
        }

        topBar().addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        topBar().updateBottomSeparatorColor(Color.parseColor("#BFBFBF"));
        // Missing counts show as 0.
        correctTv().setText(String.valueOf(getIntent().getIntExtra("correct", 0)));
        errorTv().setText(String.valueOf(getIntent().getIntExtra("wrong", 0)));

        MathQuestionMenuAdapter adapter =
                new MathQuestionMenuAdapter(getIntent().getIntExtra("position", 0));
        adapter.setOnItemClickListener((quickAdapter, view, i) -> onItemSelected(quickAdapter, i));
        // The grid has seven entries per row.
        recyclerView().setLayoutManager(new GridLayoutManager(this.mContext, 7));
        recyclerView().setAdapter(adapter);

        adapter.setNewInstance(menuList);
    }

    private final void onBackClick() {
        finish();
    }

    private final void onItemSelected(BaseQuickAdapter adapter, int position) {
        Intent intent = new Intent();
        // The "result" key and RESULT_OK are exactly what MathQuestionActivity's launcher callback
        // checks before jumping.
        intent.putExtra("result", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    private final QMUITopBarLayout topBar() {
        return (QMUITopBarLayout) findCachedViewById(ResourceIds.topBar);
    }

    private final RecyclerView recyclerView() {
        return (RecyclerView) findCachedViewById(ResourceIds.recycler_menu);
    }

    private final TextView correctTv() {
        return (TextView) findCachedViewById(ResourceIds.tv_true);
    }

    private final TextView errorTv() {
        return (TextView) findCachedViewById(ResourceIds.tv_false);
    }

    /**
     * 查找并缓存视图
     */
    public View findCachedViewById(int i) {
        // Same caching as in MathQuestionActivity: non-null views are cached by id, and null
        // results are looked up again on the next call.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view != null) return view;
        View findViewById = findViewById(i);
        if (findViewById == null) return null;
        map.put(i, findViewById);
        return findViewById;
    }

    /**
     * 题目菜单页的伴生对象，用于创建启动Intent
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The extra keys here must match the ones init reads. A null context or list throws before
         * the intent is built.
         */
        public final Intent createIntent(Context context,
                                         ArrayList<MathQuestionMenuModel> list,
                                         int trueCount, int falseCount, int index) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "model");
            Intent intent = new Intent(context, MathQuestionMenuActivity.class);
            intent.putParcelableArrayListExtra("model", list);
            intent.putExtra("correct", trueCount);
            intent.putExtra("wrong", falseCount);
            intent.putExtra("position", index);
            return intent;
        }
    }
}
