/*
 * Converts a power value typed into any of ten fields into every other unit, with watts as the
 * common base. onInputChanged turns the edited field's number into watts by dividing by that
 * unit's per-watt factor. showResults then multiplies the watts back out by the same factors and
 * hands formatted strings for all fields to setContents. findCachedView supplies the field views
 * and stores them in viewCache, so init and every input event share one lookup per id. init
 * registers the fields with setEditTexts and then calls bindTextWatchers.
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
 * 单位换算：功率，以瓦为基准单位
 **/
public final class PowerActivity extends BaseConversionActivity {


    /**
     * Maps layout resource ids to views already found; filled lazily by findCachedView and never
     * cleared.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Takes a value in watts and multiplies it by each unit's per-watt factor, e.g. 1000 W gives
     * 1000 × 0.001 = 1 kW and 1000 × 0.001341 = 1.341 HP.
     */
    private void showResults(double resultNum) {
        // A zero value passes a one-element array holding an empty string to setContents instead
        // of the ten formatted values.
        if (resultNum == 0) {
            setContents(new String[]{""});
            return;
        }

        double result0 = resultNum * 0.001;// KW
        double result1 = resultNum * 0.001341;// HP 马力
        double result2 = resultNum * 0.0013596;// PS
        double result3 = resultNum * 0.1019716;// 公斤米每秒
        double result4 = resultNum * 0.000239;// 大卡每秒
        double result5 = resultNum * 0.0009478;// BTU每秒
        double result6 = resultNum * 0.7375621;// 英尺磅每秒

        // The ten strings follow the same order as the fields passed to setEditTexts in init;
        // watts fills the last two slots because the et_js and et_Nms fields equal watts one to
        // one.
        setContents(new String[]{formatNumber(resultNum),
                formatNumber(result0),
                formatNumber(result1),
                formatNumber(result2),
                formatNumber(result3),
                formatNumber(result4),
                formatNumber(result5),
                formatNumber(result6),
                formatNumber(resultNum),
                formatNumber(resultNum)});

    }

    @Override
    protected void onInputChanged(EditText editText, double inputNum) {
        // The watt, et_js and et_Nms fields already hold the base value, so their number goes
        // straight to showResults without conversion.
        if ((Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_w))) ||
                (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_js))) ||
                (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_Nms)))
        ) {
            showResults(inputNum);
        } else {
            double result;
            // Each other unit is brought back to watts by dividing by the factor showResults
            // multiplies by, e.g. 2 kW / 0.001 = 2000 W.
            if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_kw))) {
                result = (inputNum / 0.001);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_hp))) {
                result = (inputNum / 0.001341);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_ps))) {
                result = (inputNum / 0.0013596);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_kgms))) {
                result = (inputNum / 0.1019716);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_kcals))) {
                result = (inputNum / 0.000239);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_btus))) {
                result = (inputNum / 0.0009478);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_ftlbs))) {
                result = (inputNum / 0.7375621);
            } else {
                // An edited field that matches none of the cached views returns without updating
                // any field.
                return;
            }

            showResults(result);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_power;
    }

    /**
     * Returns the view for resId, calling findViewById only when the cache has no entry; a null
     * result is not stored, so an id that is not found is searched again on every call and yields
     * null.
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
        setTopBarTitle("功率");
        // Each cached view is cast to EditText; this order matches the order of values built in
        // showResults.
        setEditTexts(new EditText[]{(EditText) findCachedView(ResourceIds.et_w),
                (EditText) findCachedView(ResourceIds.et_kw),
                (EditText) findCachedView(ResourceIds.et_hp),
                (EditText) findCachedView(ResourceIds.et_ps),
                (EditText) findCachedView(ResourceIds.et_kgms),
                (EditText) findCachedView(ResourceIds.et_kcals),
                (EditText) findCachedView(ResourceIds.et_btus),
                (EditText) findCachedView(ResourceIds.et_ftlbs),
                (EditText) findCachedView(ResourceIds.et_js),
                (EditText) findCachedView(ResourceIds.et_Nms)});
        bindTextWatchers();
    }
}
