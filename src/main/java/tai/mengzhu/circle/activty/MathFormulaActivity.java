package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import f.d.a.c.a.b;

import h.k;
import h.Unit;
import h.b0.c.Function0;
import h.b0.d.DefaultConstructorMarker;
import h.b0.d.Intrinsics;
import h.b0.d.Lambda;
import h.g0.StringsKt;
import h.v.CollectionsKt;
import h.x.ThreadsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.anko.b.a;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.MathFormulaAdapter;
import tai.mengzhu.circle.util.FormulaFetcher;

public final class MathFormulaActivity extends BaseActivity2 {
    public static final Launcher companion = new Launcher(null);

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private String model;

    public MathFormulaActivity() {
        model = "";
    }

    public static final Context getHostContext(MathFormulaActivity activity) {
        return activity.mContext;
    }

    public static final String getModel(MathFormulaActivity activity) {
        return activity.model;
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
        String stringExtra = getIntent().getStringExtra("result");
        String stringExtra2 = getIntent().getStringExtra("model");
        if (stringExtra2 == null) {
            stringExtra2 = model;
        }
        model = stringExtra2;
        if (!(stringExtra2.length() == 0) && !(stringExtra == null || stringExtra.length() == 0)) {
            int i = ResourceIds.topbar;
            ((QMUITopBarLayout) findCachedViewById(i)).w(model);
            ((QMUITopBarLayout) findCachedViewById(i)).r().setOnClickListener(v -> onCloseClicked(MathFormulaActivity.this, v));
            ((QMUITopBarLayout) findCachedViewById(i)).e(Color.parseColor("#BFBFBF"));
            ((QMUITopBarLayout) findCachedViewById(i)).post(() -> loadFormula(MathFormulaActivity.this, stringExtra));
            return;
        }
        finish();
    }

    private static final void onCloseClicked(MathFormulaActivity mathFormulaActivity, View view) {
        Intrinsics.e(mathFormulaActivity, "this$0");
        mathFormulaActivity.finish();
    }

    private static final void loadFormula(final MathFormulaActivity mathFormulaActivity, final String str) {
        Intrinsics.e(mathFormulaActivity, "this$0");
        mathFormulaActivity.showLoading("正在加载");
        // Fetches the formula on a background thread and shows it on the UI thread
        final class FormulaLoadTask extends Lambda implements Function0<Unit> {
            FormulaLoadTask() {
                super(0);
            }

            private static void showContent(MathFormulaActivity activity, String content) {
                Intrinsics.e(activity, "this$0");
                MathFormulaActivity.dismissLoading(activity);
                Intrinsics.d(content, "content");
                if (StringsKt.y(content, "http", false, 2, null)) {
                    b mathFormulaAdapter = new MathFormulaAdapter();
                    int recyclerId = ResourceIds.recyclerMathFormula;
                    ((RecyclerView) activity.findCachedViewById(recyclerId)).setLayoutManager(new LinearLayoutManager(MathFormulaActivity.getHostContext(activity)));
                    ((RecyclerView) activity.findCachedViewById(recyclerId)).setAdapter(mathFormulaAdapter);
                    mathFormulaAdapter.r0(StringsKt.D(content, ",", false, 2, null) ? CollectionsKt.L(StringsKt.l0(content, new String[]{","}, false, 0, 6, null)) : CollectionsKt.c(new String[]{content}));
                } else {
                    View recyclerView = (RecyclerView) activity.findCachedViewById(ResourceIds.recyclerMathFormula);
                    Intrinsics.d(recyclerView, "recycler_math_formula");
                    recyclerView.setVisibility(View.GONE);
                    View scrollView = (ScrollView) activity.findCachedViewById(ResourceIds.svMathFormula);
                    Intrinsics.d(scrollView, "sv_math_formula");
                    scrollView.setVisibility(View.VISIBLE);
                    ((TextView) activity.findCachedViewById(ResourceIds.tvMathFormula)).setText(content);
                }
            }

            public final void fetchContent() {
                String content = FormulaFetcher.fetch(str, MathFormulaActivity.getModel(mathFormulaActivity));
                MathFormulaActivity activity = mathFormulaActivity;
                activity.runOnUiThread(() -> showContent(activity, content));
            }

            @Override
            public Unit invoke() {
                fetchContent();
                return Unit.a;
            }
        }
        ThreadsKt.b(false, false, null, null, 0, new FormulaLoadTask(), 31, null);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, String str, String title) {
            Intrinsics.e(context, "context");
            Intrinsics.e(str, "grade");
            Intrinsics.e(title, "title");
            a.c(context, MathFormulaActivity.class, new k[]{new k<>("result", str), new k<>("model", title)});
        }
    }

}
