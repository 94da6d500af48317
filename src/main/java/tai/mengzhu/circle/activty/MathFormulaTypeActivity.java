package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.concurrent.ThreadsKt;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.adapter.MathFormulaTypeAdapter;
import tai.mengzhu.circle.util.SpUtils;

/**
 * Grade picker for the formula categories. The current grade lives in the grade button's text and
 * is also saved under gradeKey in the "MyGrade" store.
 */
public final class MathFormulaTypeActivity extends BaseActivity2 {
    private MathFormulaTypeAdapter adapter;
    private Button gradeButton;
    private final String gradeKey = "FormulaGrade";
    private SpUtils spUtils;
    /**
     * Found views keyed by resource id. An id with no view is not stored, so each later lookup for
     * it calls findViewById again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Static accessors that let FormulaLoadTask reach the private adapter and the loading
     * indicator.
     */
    public static final MathFormulaTypeAdapter getAdapter(MathFormulaTypeActivity activity) {
        return activity.adapter;
    }

    public static final void finishLoading(MathFormulaTypeActivity activity) {
        activity.hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_formula_type;
    }

    public View findCachedViewById(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void init() {
        ((QMUITopBarLayout) findCachedViewById(ResourceIds.topBar)).setTitle("公式大全");
        ((QMUITopBarLayout) findCachedViewById(ResourceIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MathFormulaTypeActivity.onBackClick(MathFormulaTypeActivity.this, view);
            }
        });
        ((QMUITopBarLayout) findCachedViewById(ResourceIds.topBar)).updateBottomSeparatorColor(Color.parseColor("#BFBFBF"));
        // Must run before the grade button is built, because its label comes from the saved grade.
        this.spUtils = new SpUtils(this.mContext, "MyGrade");
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedViewById(ResourceIds.topBar);
        SpUtils spUtils2 = this.spUtils;
        if (spUtils2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSpUtils");
            spUtils2 = null;
        }
        // The label is built from a leading space and the saved grade, with 初中 as the fallback
        // argument. Every read of the label goes through StringsKt.z0 before it is compared or
        // passed on.
        Button v = topBar.addRightTextButton(Intrinsics.stringPlus(" ", spUtils2.getString(this.gradeKey, "初中")), R.id.top_bar_right_text);
        Intrinsics.checkNotNullExpressionValue(v, "topBar.addRightTextButto…_bar_right_text\n        )");
        this.gradeButton = v;
        Drawable d2 = androidx.core.content.ContextCompat.getDrawable(this.mContext, R.mipmap.ic_grade_start);
        Intrinsics.checkNotNull(d2);
        Intrinsics.checkNotNullExpressionValue(d2, "getDrawable(mContext, R.mipmap.ic_grade_start)!!");
        // setCompoundDrawables uses each drawable's own bounds, so without these setBounds calls
        // the icons would not be drawn.
        d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
        Drawable d3 = androidx.core.content.ContextCompat.getDrawable(this.mContext, R.mipmap.ic_grade_end);
        Intrinsics.checkNotNull(d3);
        Intrinsics.checkNotNullExpressionValue(d3, "getDrawable(mContext, R.mipmap.ic_grade_end)!!");
        d3.setBounds(0, 0, d3.getMinimumWidth(), d3.getMinimumHeight());
        Button button = this.gradeButton;
        Button button2 = null;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button = null;
        }
        button.setCompoundDrawablePadding(QMUIDisplayHelper.dp2px(this.mContext, 3));
        Button button3 = this.gradeButton;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button3 = null;
        }
        button3.setCompoundDrawables(d2, null, d3, null);
        Button button4 = this.gradeButton;
        if (button4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
        } else {
            button2 = button4;
        }
        button2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MathFormulaTypeActivity.onGradeButtonClick(MathFormulaTypeActivity.this, view);
            }
        });
        this.adapter = new MathFormulaTypeAdapter();
        MathFormulaTypeAdapter mathFormulaTypeAdapter = this.adapter;
        if (mathFormulaTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            mathFormulaTypeAdapter = null;
        }
        // The grade and the category are read at click time, so a tap always uses the grade
        // currently shown.
        mathFormulaTypeAdapter.setOnItemClickListener((bVar, view, i2) -> MathFormulaTypeActivity.onFormulaTypeClick(this, bVar, view, i2));
        ((RecyclerView) findCachedViewById(ResourceIds.recyclerView)).setLayoutManager(new LinearLayoutManager(this.mContext));
        ((RecyclerView) findCachedViewById(ResourceIds.recyclerView)).setAdapter(this.adapter);
        ((QMUITopBarLayout) findCachedViewById(ResourceIds.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                MathFormulaTypeActivity.loadInitialGrade(MathFormulaTypeActivity.this);
            }
        });
    }

    private static final void onBackClick(MathFormulaTypeActivity mathFormulaTypeActivity, View view) {
        Intrinsics.checkNotNullParameter(mathFormulaTypeActivity, "this$0");
        mathFormulaTypeActivity.finish();
    }

    private static final void onGradeButtonClick(MathFormulaTypeActivity mathFormulaTypeActivity, View view) {
        Intrinsics.checkNotNullParameter(mathFormulaTypeActivity, "this$0");
        mathFormulaTypeActivity.showGradePopup();
    }

    private static final void onFormulaTypeClick(MathFormulaTypeActivity mathFormulaTypeActivity, BaseQuickAdapter bVar, View view, int i2) {
        Intrinsics.checkNotNullParameter(mathFormulaTypeActivity, "this$0");
        Intrinsics.checkNotNullParameter(bVar, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        MathFormulaActivity.Launcher launcher = MathFormulaActivity.companion;
        Context context = mathFormulaTypeActivity.mContext;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        Button button = mathFormulaTypeActivity.gradeButton;
        MathFormulaTypeAdapter mathFormulaTypeAdapter = null;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button = null;
        }
        // The grade passed on comes from the button label, not from the saved value.
        String obj = StringsKt.trim(button.getText().toString()).toString();
        MathFormulaTypeAdapter mathFormulaTypeAdapter2 = mathFormulaTypeActivity.adapter;
        if (mathFormulaTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        } else {
            mathFormulaTypeAdapter = mathFormulaTypeAdapter2;
        }
        // The item at position i2 is cast to String and passed as the category.
        launcher.start(context, obj, (String) mathFormulaTypeAdapter.getItem(i2));
    }

    private static final void loadInitialGrade(MathFormulaTypeActivity mathFormulaTypeActivity) {
        Intrinsics.checkNotNullParameter(mathFormulaTypeActivity, "this$0");
        Button button = mathFormulaTypeActivity.gradeButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button = null;
        }
        mathFormulaTypeActivity.loadFormulas(StringsKt.trim(button.getText().toString()).toString());
    }

    @SuppressLint("SetTextI18n")
    private final void showGradePopup() {
        // The click listener is created before the popup exists. This holder lets it reach the
        // popup once sVar.element is assigned below.
        final Ref.ObjectRef<QMUIPopup> sVar = new Ref.ObjectRef<>();
        // These are the only grades offered. Position i2 in onGradeSelected indexes this array.
        final String[] strArr = {"初中", "高中"};
        Context context = this.mContext;
        final ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.simple_list_item, strArr);
        Button button = this.gradeButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button = null;
        }
        sVar.element = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 80), QMUIDisplayHelper.dp2px(this.mContext, 80), arrayAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView adapterView, View view, int i2, long j2) {
                MathFormulaTypeActivity.onGradeSelected(sVar, strArr, MathFormulaTypeActivity.this, adapterView, view, i2, j2);
            }
        }).animStyle(3).shadow(true).preferredDirection(0).offsetYIfTop(-QMUIDisplayHelper.dp2px(this.mContext, 5)).skinManager(QMUISkinManager.defaultInstance(this.mContext)).onDismiss(() -> MathFormulaTypeActivity.onPopupDismiss()).show(button);
    }

    private static final void onGradeSelected(Ref.ObjectRef<QMUIPopup> sVar, String[] strArr, MathFormulaTypeActivity mathFormulaTypeActivity, AdapterView adapterView, View view, int i2, long j2) {
        Intrinsics.checkNotNullParameter(sVar, "$qmuiPopup");
        Intrinsics.checkNotNullParameter(strArr, "$data");
        Intrinsics.checkNotNullParameter(mathFormulaTypeActivity, "this$0");
        QMUIBasePopup aVar = sVar.element;
        if (aVar != null) {
            aVar.dismiss();
        }
        // The popup is dismissed first, before any grade change is applied.
        String str = strArr[i2];
        Button button = mathFormulaTypeActivity.gradeButton;
        Button button2 = null;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button = null;
        }
        // Picking the grade already shown does nothing: no write and no reload.
        if (!Intrinsics.areEqual(str, StringsKt.trim(button.getText().toString()).toString())) {
            SpUtils spUtils2 = mathFormulaTypeActivity.spUtils;
            if (spUtils2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSpUtils");
                spUtils2 = null;
            }
            spUtils2.putString(mathFormulaTypeActivity.gradeKey, str);
            Button button3 = mathFormulaTypeActivity.gradeButton;
            if (button3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            } else {
                button2 = button3;
            }
            // Keeps the same leading-space format as the label built in init.
            button2.setText(Intrinsics.stringPlus(" ", str));
            mathFormulaTypeActivity.loadFormulas(str);
        }
    }

    private static final void onPopupDismiss() {
    }

    private final void loadFormulas(String str) {
        // The loading indicator shown here is hidden in FormulaLoadTask.showFormulas once the list
        // arrives.
        showLoading("正在加载");
        ThreadsKt.thread(true, false, null, null, -1, new FormulaLoadTask(str, this));
    }
}
