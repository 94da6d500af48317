/*
 * Converts a pressure value typed into any of fourteen fields into every other unit, with pascals
 * as the common base. onInputChanged identifies the edited field by comparing it with each cached
 * view and divides its number by that unit's per-pascal factor to get pascals. showResults
 * multiplies the pascals back out by the same factors and passes fourteen formatted strings to
 * setContents. findCachedView caches the field lookups in viewCache for init and for every input
 * event. init registers the fields with setEditTexts and then calls bindTextWatchers.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;

/**
 * 单位换算：压力，以帕为基准单位
 **/
public final class PressureActivity extends BaseConversionActivity {

    /**
     * Maps layout resource ids to views already found; filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Takes pascals and multiplies by each unit's per-pascal factor, e.g. 101325 Pa × 9.8692e-06 ≈
     * 1.0000 atm and 101325 Pa × 0.0075006 ≈ 760.0 mmHg.
     */
    private void showResults(double resultNum) {
        // A zero value passes a one-element array holding an empty string to setContents instead
        // of fourteen values.
        if (resultNum == 0.0) {
            setContents(new String[]{""});
        } else {
            // 换算方法压力是从帕开始的
            double result = resultNum; // 帕
            double result0 = resultNum * 0.001; // 千帕
            // Hectopascals and millibars both use the factor 0.01, so those two fields always show
            // the same number.
            double result1 = resultNum * 0.01; // 百帕
            double result2 = resultNum * 9.8692e-06;// 标准大气压
            double result3 = resultNum * 0.0075006;  // 毫米汞柱
            double result4 = resultNum * 0.0002953;  // 英寸汞柱
            double result5 = resultNum * 1e-05;// 巴
            double result6 = resultNum * 0.01;// 毫巴
            double result7 = resultNum * 0.0208854;  // 磅/平方英尺
            double result8 = resultNum * 0.000145;// 磅/平方英寸
            double result9 = resultNum * 0.101972;  // 毫米水柱
            double result10 = resultNum * 1.02e-05;  // 公斤力/平方厘米
            double result11 = resultNum * 0.1019716;// 公斤力/平方米
            double result12 = resultNum * 1e-06;     // 兆帕


            // The fourteen strings follow the same order as the fields passed to setEditTexts in
            // init.
            setContents(new String[]{formatNumber(result),
                    formatNumber(result0),
                    formatNumber(result1),
                    formatNumber(result2),
                    formatNumber(result3),
                    formatNumber(result4),
                    formatNumber(result5),
                    formatNumber(result6),
                    formatNumber(result7),
                    formatNumber(result8),
                    formatNumber(result9),
                    formatNumber(result10),
                    formatNumber(result11),
                    formatNumber(result12)
            });
        }
    }

    @Override
    protected void onInputChanged(EditText editText, double inputNum) {
        // Tests Pa first, then kPa and hPa in nested branches, and only then the remaining units
        // in a flat chain; every branch that does not return leaves a value in pascals in result.
        if (!Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_pa))) {
            double result;
            if (!Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_kpa))) {
                if (!Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_hpa))) {
                    if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_atm))) {
                        // Each divisor is the factor showResults multiplies by, written in
                        // exponent form, e.g. 1 atm / 9.8692e-006 ≈ 101325.3 Pa.
                        result = (inputNum / 9.8692e-006);// 标准大气压
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_mmHg))) {
                        result = (inputNum / 7.5006e-003);// 毫米汞柱
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_inhg))) {
                        result = (inputNum / 2.953e-004);// 英寸汞柱
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_bar))) {
                        result = (inputNum / 1e-005);// 巴
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_mbar))) {
                        result = (inputNum / 0.01);// 毫巴
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_psf))) {
                        result = (inputNum / 2.08854e-002);// 磅/平方英尺
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_psi))) {
                        result = (inputNum / 1.45e-004);// 磅/平方英寸
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_hmsz))) {
                        result = (inputNum / 1.01972e-001);// 毫米水柱
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_kgfcm2))) {
                        result = (inputNum / 1.02e-005);// 公斤力/平方厘米
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_kgfm2))) {
                        result = (inputNum / 1.019716e-001);// 公斤力/平方米
                    } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_mpa))) {
                        result = (inputNum / 1e-006);// 兆帕
                    } else {
                        // An edited field that matches none of the cached views returns without
                        // updating any field.
                        return;
                    }
                } else {
                    // Hectopascals to pascals, e.g. 10 hPa / 0.01 = 1000 Pa.
                    result = (inputNum / 0.01);// 百帕
                }
            } else {
                // Kilopascals to pascals, e.g. 5 kPa / 0.001 = 5000 Pa.
                result = (inputNum / 0.001);// 千帕
            }

            showResults(result);
        } else {
            // The pascal field already holds the base value, so its number is shown without
            // conversion.
            showResults(inputNum);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_pressure;
    }

    /**
     * Returns the view for resId, calling findViewById only when the cache has no entry; a null
     * result is not stored, so a missing id is searched again on each call.
     */
    public View findCachedView(int resId) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                cache.put(resId, view);
            }
        }
        return view;
    }

    @Override
    protected void init() {
        setTopBarTitle("压力");
        // Each cached view is cast to EditText; this order matches the order of values built in
        // showResults.
        setEditTexts(new EditText[]{
                (EditText) findCachedView(ResourceIds.et_pa),
                (EditText) findCachedView(ResourceIds.et_kpa),
                (EditText) findCachedView(ResourceIds.et_hpa),
                (EditText) findCachedView(ResourceIds.et_atm),
                (EditText) findCachedView(ResourceIds.et_mmHg),
                (EditText) findCachedView(ResourceIds.et_inhg),
                (EditText) findCachedView(ResourceIds.et_bar),
                (EditText) findCachedView(ResourceIds.et_mbar),
                (EditText) findCachedView(ResourceIds.et_psf),
                (EditText) findCachedView(ResourceIds.et_psi),
                (EditText) findCachedView(ResourceIds.et_hmsz),
                (EditText) findCachedView(ResourceIds.et_kgfcm2),
                (EditText) findCachedView(ResourceIds.et_kgfm2),
                (EditText) findCachedView(ResourceIds.et_mpa)
        });
        bindTextWatchers();
    }
}
