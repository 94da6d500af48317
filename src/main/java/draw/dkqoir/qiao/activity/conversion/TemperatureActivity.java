/*
 * Converts a temperature typed into any of five fields into the other four, with kelvin as the
 * common base. onInputChanged turns the edited field's number into kelvin and showResults derives
 * the other scales from it. When the typed number is 0, the conversion keeps it as 0, and a kelvin
 * value of 0 makes showResults empty the results. findCachedView caches the field lookups in
 * viewCache.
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
 * 单位换算：温度，以开尔文为基准单位；输入为 0 时清空结果
 **/
public final class TemperatureActivity extends BaseConversionActivity {


    /**
     * Maps layout resource ids to views already found; filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Derives c as k − 273.15, f as 1.8c + 32, r as k × 1.8 and re as c × 0.8, e.g. 300 K gives c
     * 26.85, f 80.33, r 540 and re 21.48.
     */
    private void showResults(double k) {
        // An exact 0 here also comes from a typed 0 in the c, f, r or re field, so those inputs
        // empty the results as well.
        if (k == 0) {
            setContents(new String[]{""});
            return;
        }

        double c = k - 273.15;
        double f = (1.8 * c) + 32;
        double r = k * 1.8;
        double re = c * 0.8;
        setContents(new String[]{
                formatNumber(k),
                formatNumber(c),
                formatNumber(f),
                formatNumber(r),
                formatNumber(re)});
    }

    @Override
    protected void onInputChanged(EditText editText, double inputNum) {
        if (!Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_k))) {
            double k;
            if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_c))) {
                // Converts any nonzero input, e.g. 25 → 298.15, and keeps a zero input as 0.
                k = inputNum == 0.0 ? 0 : (inputNum + 273.15);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_f))) {
                // F到C，再加273.15转K
                // Zero stays 0 as above, e.g. 212 → (212 − 32) / 1.8 + 273.15 = 373.15 K.
                k = inputNum == 0.0 ? 0 : (((inputNum - 32) / 1.8) + 273.15);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_r))) {
                // r / 1.8 is kelvin directly, and 0 maps to 0.
                k = (inputNum / 1.8);
            } else if (Intrinsics.areEqual(editText, findCachedView(ResourceIds.et_re))) {
                // Zero stays 0 as above, e.g. 80 → 80 / 0.8 + 273.15 = 373.15 K.
                k = inputNum == 0.0 ? 0 : (inputNum / 0.8) + 273.15;

            } else {
                // An edited field that matches none of the cached views returns without updating
                // any field.
                return;
            }

            showResults(k);
        } else {
            showResults(inputNum);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_temperature;
    }

    /**
     * Returns the view for resId, calling findViewById only when the cache has no entry; a null
     * result is not stored.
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
        setTopBarTitle("温度");
        setEditTexts(new EditText[]{
                (EditText) findCachedView(ResourceIds.et_k),
                (EditText) findCachedView(ResourceIds.et_c),
                (EditText) findCachedView(ResourceIds.et_f),
                (EditText) findCachedView(ResourceIds.et_r),
                (EditText) findCachedView(ResourceIds.et_re)
        });
        bindTextWatchers();
    }
}
