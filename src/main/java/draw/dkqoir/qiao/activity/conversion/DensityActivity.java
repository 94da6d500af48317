/*
 * Converts a density typed into any of six EditText fields into the others. onInputChanged scales
 * the edit into the et_kgm3 unit, and showResults writes six texts from that value. Some pairs of
 * fields share a factor, so each pair shows the same text. Views are cached by id in viewCache.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;
import tai.mengzhu.circle.ResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DensityActivity extends BaseConversionActivity {
    /**
     * Lazily filled id-to-View map. Absent views are not stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private void showResults(double d) {
        // NaN compares unequal and falls through to the formatted branch.
        if (d == 0.0d) {
            setContents(new String[]{""});
            return;
        }
        // Indices 2 and 3 both use d * 0.001, and indices 0 and 4 both use d, matching the shared
        // branches in onInputChanged. Example: 1000 gives 1 at indices 2 and 3 and 1000000 at
        // index 5.
        String[] strArr2 = new String[6];
        strArr2[0] = formatNumber(d);
        strArr2[1] = formatNumber(d * 1.0E-6d);
        double d2 = d * 0.001d;
        strArr2[2] = formatNumber(d2);
        strArr2[3] = formatNumber(d2);
        strArr2[4] = formatNumber(d);
        // Index 5 inverts the et_gm3 division by 1000.
        strArr2[5] = formatNumber(d * 1000);
        setContents(strArr2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_density;
    }

    @Override
    protected void init() {
        setTopBarTitle("密度");
        // The order of this array must agree with the result indices in showResults.
        EditText[] editTextArr = new EditText[6];
        EditText editText = (EditText) findCachedView(ResourceIds.et_kgm3);
        Intrinsics.checkNotNullExpressionValue(editText, "et_kgm3");
        editTextArr[0] = editText;
        EditText editText2 = (EditText) findCachedView(ResourceIds.et_kgcm3);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_kgcm3");
        editTextArr[1] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_kgdm3);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_kgdm3");
        editTextArr[2] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_gcm3);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_gcm3");
        editTextArr[3] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_gdm3);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_gdm3");
        editTextArr[4] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_gm3);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_gm3");
        editTextArr[5] = editText2;
        setEditTexts(editTextArr);
        bindTextWatchers();
    }

    @Override
    protected void onInputChanged(EditText editText, double d) {
        // Example: 1 in et_gcm3 becomes 1 / 0.001 = 1000, and 1000 in et_gm3 becomes 1. A field
        // outside these checks returns without output.
        Intrinsics.checkNotNullParameter(editText, "editText");
        double d2;
        if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_kgm3))
                || Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_gdm3))) {
            d2 = d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_kgcm3))) {
            d2 = d / 1.0E-6d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_kgdm3))
                || Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_gcm3))) {
            d2 = d / 0.001d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_gm3))) {
            d2 = d / 1000;
        } else {
            return;
        }
        showResults(d2);
    }

    /**
     * Checks viewCache before findViewById and caches only non-null results. It may return null.
     */
    public View findCachedView(int i) {
        Map map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }
}
