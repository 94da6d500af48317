/*
 * Shows a list of formula types for a school grade and lets the user switch between two grades.
 * init builds the top bar, restores the saved grade into the right-hand button label, wires up the
 * list, then posts the first load; from then on the trimmed label is the current grade everywhere.
 * Picking a different grade saves it, relabels the button and reloads. loadFormulas shows a
 * loading state and runs FormulaLoadTask on a new thread, which calls back through getAdapter and
 * finishLoading on the UI thread. Tapping a type opens MathFormulaActivity with the grade and that
 * type.
 */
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

public final class MathFormulaTypeActivity extends BaseActivity2 {
    /**
     * Created in init; the click handlers and FormulaLoadTask throw if they reach it while it is
     * still unset.
     */
    private MathFormulaTypeAdapter adapter;
    private Button gradeButton;
    /**
     * Key for the chosen grade in the "MyGrade" SpUtils store; read in init and written in
     * onGradeSelected.
     */
    private final String gradeKey = "FormulaGrade";
    private SpUtils spUtils;
    /**
     * Views by id, filled lazily by findCachedViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * These static accessors let FormulaLoadTask reach the private adapter and hideLoading from
     * outside the class; getAdapter returns null before init has run.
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

    /**
     * Checks the map first and falls back to findViewById, storing only non-null results, so an id
     * with no view returns null and is searched again on every call.
     */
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
        // Must exist before the label is read below; otherwise the null check that follows throws.
        this.spUtils = new SpUtils(this.mContext, "MyGrade");
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedViewById(ResourceIds.topBar);
        SpUtils spUtils2 = this.spUtils;
        if (spUtils2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSpUtils");
            spUtils2 = null;
        }
        // The label is built from a leading space and the saved grade, with 初中 as the fallback
        // argument. Every read of the label is trimmed before it is compared or
        // passed on.
        Button gradeButton = topBar.addRightTextButton(Intrinsics.stringPlus(" ", spUtils2.getString(this.gradeKey, "初中")), R.id.top_bar_right_text);
        // Fails at once if no button was returned, instead of at a later use.
        Intrinsics.checkNotNullExpressionValue(gradeButton, "topBar.addRightTextButto…_bar_right_text\n        )");
        this.gradeButton = gradeButton;
        Drawable gradeStartIcon = androidx.core.content.ContextCompat.getDrawable(this.mContext, R.mipmap.ic_grade_start);
        Intrinsics.checkNotNull(gradeStartIcon);
        Intrinsics.checkNotNullExpressionValue(gradeStartIcon, "getDrawable(mContext, R.mipmap.ic_grade_start)!!");
        // Bounds are set by hand because setCompoundDrawables draws each drawable with the bounds
        // it already carries, unlike the intrinsic-bounds variant.
        gradeStartIcon.setBounds(0, 0, gradeStartIcon.getMinimumWidth(), gradeStartIcon.getMinimumHeight());
        Drawable gradeEndIcon = androidx.core.content.ContextCompat.getDrawable(this.mContext, R.mipmap.ic_grade_end);
        Intrinsics.checkNotNull(gradeEndIcon);
        Intrinsics.checkNotNullExpressionValue(gradeEndIcon, "getDrawable(mContext, R.mipmap.ic_grade_end)!!");
        gradeEndIcon.setBounds(0, 0, gradeEndIcon.getMinimumWidth(), gradeEndIcon.getMinimumHeight());
        Button button = this.gradeButton;
        Button button2 = null;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button = null;
        }
        // A 3dp gap between the label and each icon.
        button.setCompoundDrawablePadding(QMUIDisplayHelper.dp2px(this.mContext, 3));
        Button button3 = this.gradeButton;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button3 = null;
        }
        button3.setCompoundDrawables(gradeStartIcon, null, gradeEndIcon, null);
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
        // The adapter is created and attached before the first load is posted, so showFormulas
        // finds it set.
        this.adapter = new MathFormulaTypeAdapter();
        MathFormulaTypeAdapter mathFormulaTypeAdapter = this.adapter;
        if (mathFormulaTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            mathFormulaTypeAdapter = null;
        }
        // Item taps go to onFormulaTypeClick with the tapped position.
        mathFormulaTypeAdapter.setOnItemClickListener((quickAdapter, view, position) -> MathFormulaTypeActivity.onFormulaTypeClick(this, quickAdapter, view, position));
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

    /**
     * The grade comes from the trimmed button label, so the label's leading space never reaches
     * the launched screen.
     */
    private static final void onFormulaTypeClick(MathFormulaTypeActivity mathFormulaTypeActivity, BaseQuickAdapter quickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(mathFormulaTypeActivity, "this$0");
        Intrinsics.checkNotNullParameter(quickAdapter, "$noName_0");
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
        String grade = StringsKt.trim(button.getText().toString()).toString();
        MathFormulaTypeAdapter mathFormulaTypeAdapter2 = mathFormulaTypeActivity.adapter;
        if (mathFormulaTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        } else {
            mathFormulaTypeAdapter = mathFormulaTypeAdapter2;
        }
        // The item at position is cast to String and passed as the category.
        launcher.start(context, grade, (String) mathFormulaTypeAdapter.getItem(position));
    }

    /**
     * Runs from the Runnable posted in init and loads whatever grade the label shows at that
     * moment.
     */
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
        // popup once popupRef.element is assigned below.
        final Ref.ObjectRef<QMUIPopup> popupRef = new Ref.ObjectRef<>();
        // These are the only grades offered. Position position in onGradeSelected indexes this array.
        final String[] grades = {"初中", "高中"};
        Context context = this.mContext;
        final ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.simple_list_item, grades);
        Button button = this.gradeButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button = null;
        }
        // The popup is sized from two 80dp values, anchored to the grade button, and shifted up
        // 5dp when shown above it. The reference assigned here is the one onGradeSelected later
        // dismisses.
        popupRef.element = QMUIPopups.listPopup(context, QMUIDisplayHelper.dp2px(context, 80), QMUIDisplayHelper.dp2px(this.mContext, 80), arrayAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
                MathFormulaTypeActivity.onGradeSelected(popupRef, grades, MathFormulaTypeActivity.this, adapterView, view, position, id);
            }
        }).animStyle(3).shadow(true).preferredDirection(0).offsetYIfTop(-QMUIDisplayHelper.dp2px(this.mContext, 5)).skinManager(QMUISkinManager.defaultInstance(this.mContext)).onDismiss(() -> MathFormulaTypeActivity.onPopupDismiss()).show(button);
    }

    /**
     * Dismisses the popup, then acts only if the chosen grade differs from the current label. For
     * example, with the label " 初中", position 1 gives 高中, which differs, so 高中 is saved, the label
     * becomes " 高中" and the formulas reload. Choosing 初中 while it is current changes nothing.
     */
    private static final void onGradeSelected(Ref.ObjectRef<QMUIPopup> popupRef, String[] grades, MathFormulaTypeActivity mathFormulaTypeActivity, AdapterView adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(popupRef, "$qmuiPopup");
        Intrinsics.checkNotNullParameter(grades, "$data");
        Intrinsics.checkNotNullParameter(mathFormulaTypeActivity, "this$0");
        // This is checked for null because the holder is filled only after the whole chain that
        // builds and shows the popup has returned.
        QMUIBasePopup popup = popupRef.element;
        if (popup != null) {
            popup.dismiss();
        }
        // position is a row of the two-entry list, so it is 0 or 1.
        String grade = grades[position];
        Button button = mathFormulaTypeActivity.gradeButton;
        Button button2 = null;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            button = null;
        }
        if (!Intrinsics.areEqual(grade, StringsKt.trim(button.getText().toString()).toString())) {
            SpUtils spUtils2 = mathFormulaTypeActivity.spUtils;
            if (spUtils2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSpUtils");
                spUtils2 = null;
            }
            // Saved before the reload, so the next init restores this grade even if the load
            // fails.
            spUtils2.putString(mathFormulaTypeActivity.gradeKey, grade);
            Button button3 = mathFormulaTypeActivity.gradeButton;
            if (button3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGradeBtn");
            } else {
                button2 = button3;
            }
            // The leading space matches the label format from init, and every comparison trims it
            // off.
            button2.setText(Intrinsics.stringPlus(" ", grade));
            mathFormulaTypeActivity.loadFormulas(grade);
        }
    }

    /**
     * Dismissal needs no further work.
     */
    private static final void onPopupDismiss() {
    }

    /**
     * The loading indicator is hidden only by FormulaLoadTask after its fetch returns. The thread
     * starts immediately, is not a daemon, and keeps the default name and priority, because a
     * priority of -1 is not applied.
     */
    private final void loadFormulas(String grade) {
        showLoading("正在加载");
        ThreadsKt.thread(true, false, null, null, -1, new FormulaLoadTask(grade, this));
    }
}
