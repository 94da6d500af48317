/*
 * Shared base for the geometry calculator screens. A subclass's init stores its input fields,
 * result views and unit labels through the setters, then binds the calculate, reset and unit
 * controls defined here. A calculate tap goes through CalcClickListener to readInputs and, if that
 * returns true, to runCalculation, which calls calculate and on failure blanks the results and
 * shows an error tip. A reset tap clears the stored inputs and results. A unit switch rewrites the
 * parenthesised unit in every stored label text and input hint.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.view.GeometricUnitView;

public abstract class GeometricActivity2 extends BaseActivity {


    /**
     * 输入框组
     */
    protected EditText[] mEditTexts;

    /**
     * 结果Views
     */
    protected TextView[] mResultTextViews;

    /**
     * 标题label
     */
    protected TextView[] mTitleTextViews;


    /**
     * Static entry point for CalcClickListener, which cannot reach the private runCalculation
     * directly.
     */
    public static final void triggerCalc(GeometricActivity2 activity) {
        activity.runCalculation();
    }

    /**
     * Entry point for TopBarClickListener; navigateBack is inherited from BaseActivity.
     */
    public static final void triggerTopBarBack(GeometricActivity2 activity) {
        activity.navigateBack();
    }


    /**
     * 读取输入框，数据填充到模型对象
     */
    protected abstract boolean readInputs();

    /**
     * 执行计算
     *
     * @return if true，你可以需要更新界面显示，false更新错误提示
     */
    protected abstract boolean calculate();


    /**
     * 绑定计算按钮
     */
    protected final void bindCalcButton() {
        View view = (View) findViewById(R.id.qib_calc);
        View qib_calc = view;
        // Only a QMUIAlphaImageButton gets the listener; a missing view or one of another type is
        // left without a click handler, and nothing fails.
        qib_calc = qib_calc != null && (qib_calc instanceof QMUIAlphaImageButton ? true : false) ?
                (QMUIAlphaImageButton) view : null;
        if (qib_calc != null) {
            // 200 ms is the debounce window; the listener holds this activity so it can call
            // readInputs and triggerCalc.
            qib_calc.setOnClickListener((View.OnClickListener) (new CalcClickListener((View) qib_calc, 200L, this)));
        }
    }


    /**
     * 绑定重置按钮
     */
    protected final void bindResetButton() {
        View view = (View) findViewById(R.id.qib_reset);
        View qib_reset = view;
        qib_reset = qib_reset != null && (qib_reset instanceof QMUIAlphaImageButton ? true : false) ?
                (QMUIAlphaImageButton) view : null;
        if (qib_reset != null) {
            // Same 200 ms window; the reset listener clears whichever arrays were last passed to
            // setEditTexts and setResultViews, so both must be set before the first tap.
            qib_reset.setOnClickListener((View.OnClickListener) (new ResetClickListener((View) qib_reset, 200L, this)));
        }
    }


    /**
     * The number in an input field. An empty field counts as 0; other text that is not a number
     * throws NumberFormatException.
     */
    protected final double readInput(int id) {
        String input = ((EditText) findViewById(id)).getText().toString();
        return Double.parseDouble(input.length() == 0 ? "0" : input);
    }

    protected final void setEditTexts(EditText... editTexts) {
        // The varargs array reference itself is stored, so a caller passing an array shares it
        // with this field.
        this.mEditTexts = editTexts;
    }

    protected final EditText[] getEditTexts() {
        return this.mEditTexts;
    }


    protected final void setResultViews(TextView... resultViews) {
        this.mResultTextViews = resultViews;
    }

    protected final TextView[] getResultViews() {
        return this.mResultTextViews;
    }


    protected final void setTitleViews(TextView... titleViews) {
        this.mTitleTextViews = titleViews;
    }

    protected final TextView[] getTitleViews() {
        return this.mTitleTextViews;
    }


    protected final void setTopBarTitle(String title) {
        View view = (View) findViewById(R.id.topBar);
        QMUITopBarLayout topBar = view instanceof QMUITopBarLayout ? (QMUITopBarLayout) view : null;
        // Without a QMUITopBarLayout under R.id.topBar, neither the title nor the back button is
        // set.
        if (topBar != null) {
            topBar.setTitle(title);
        }

        if (topBar != null) {
            View backButton = topBar.addLeftBackImageButton();
            if (backButton != null) {
                // The back button uses the same 200 ms debounce and ends in navigateBack through
                // triggerTopBarBack.
                backButton.setOnClickListener((View.OnClickListener) (new TopBarClickListener(backButton, 200L, this)));
            }
        }
    }

    protected final void bindUnitView() {
        View view = (View) findViewById(R.id.guv_unit);
        GeometricUnitView guv_unit = view instanceof GeometricUnitView ? (GeometricUnitView) view : null;
        if (guv_unit != null) {
            // Each unit switch reports the old and new unit strings; the lambda forwards them,
            // with this activity, to replaceUnit.
            guv_unit.setChangeUnitListener((oldUnit, newUnit) -> replaceUnit(this, oldUnit, newUnit));
        }
    }


    /**
     * 单位切换后，替换标题与输入提示中的单位
     */
    private static void replaceUnit(GeometricActivity2 activity, String oldUnit, String newUnit) {
        // Both arrays are walked in full, so setTitleViews and setEditTexts must have been called
        // before the first unit switch.
        TextView[] titleViews = activity.getTitleViews();
        for (TextView titleView : titleViews) {
            // Example: with oldUnit "cm" and newUnit "m", "a(cm)" becomes "a(m)" and "V(cm³)"
            // becomes "V(m³)". Only these parenthesised forms change, and matching is
            // case-sensitive.
            titleView.setText(StringsKt.replace(StringsKt.replace(StringsKt.replace(titleView.getText().toString(), "(" + oldUnit + ")", "(" + newUnit + ")", false),
                    "(" + oldUnit + "²)", "(" + newUnit + "²)", false), "(" + oldUnit + "³)",
                    "(" + newUnit + "³)", false));
        }
        EditText[] editTexts = activity.getEditTexts();
        for (EditText editText : editTexts) {
            // Hints get the same three replacements, so the unit shown in an empty field's
            // placeholder follows the switch too.
            editText.setHint(StringsKt.replace(StringsKt.replace(StringsKt.replace(editText.getHint().toString(), "(" + oldUnit + ")", "(" + newUnit + ")", false),
                    "(" + oldUnit + "²)", "(" + newUnit + "²)", false), "(" + oldUnit + "³)",
                    "(" + newUnit + "³)", false));
        }
    }


    /**
     * 计算，触发计算显示或错误提示
     */
    private void runCalculation() {
        // Showing a successful result is left to the subclass inside calculate; this method acts
        // only on failure.
        if (!calculate()) {
            TextView[] views = getResultViews();

            // Results are blanked so a value from an earlier successful run is not shown next to
            // the error.
            for (int i = 0; i < views.length; ++i) {
                TextView view = views[i];
                view.setText((CharSequence) "");
            }

            View topBarView = (View) findViewById(R.id.topBar);
            QMUITopBarLayout topBar = topBarView instanceof QMUITopBarLayout ? (QMUITopBarLayout) topBarView : null;
            // The top bar is null here when the layout has none, and it is passed to showErrorTip
            // as is.
            showErrorTip(topBar, "计算失败，请检查输入值是否有误！");
        }
    }


}
