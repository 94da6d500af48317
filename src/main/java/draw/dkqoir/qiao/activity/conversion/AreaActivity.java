/*
 * Converts an area typed into any of eighteen EditText fields into the remaining units.
 * onInputChanged scales the edited field's value into the et_m2 unit. showResults then computes
 * all eighteen texts from that one value and passes them to setContents. init fixes the field
 * order to match the result indices. findCachedView keeps found views in viewCache, so the long
 * comparison chain does not repeat layout searches.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;
import tai.mengzhu.circle.ResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AreaActivity extends BaseConversionActivity {
    /**
     * Holds views keyed by id once found. A null lookup is not cached, so a missing id costs a
     * fresh search each time.
     */
    public Map<Integer, View> viewCache=new LinkedHashMap();

    @Override
    protected void onInputChanged(EditText editText, double d) {
        // Branches either multiply by the size of the larger units or divide by the factor that
        // showResults later multiplies by. Example: 2 in et_ha gives 2 * 10000 = 20000 in the
        // et_m2 unit. An unlisted field returns with no update.
        Intrinsics.checkNotNullParameter(editText, "editText");
        double d2;
        if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_m2))) {
            d2 = d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_km2))) {
            d2 = d * 1000000;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_ha))) {
            d2 = d * 10000;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_are))) {
            d2 = d * 100;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_dm2))) {
            d2 = d / 100;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_cm2))) {
            d2 = d / 10000;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_mm2))) {
            d2 = d / 1000000;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_acre))) {
            // From here on, the input is divided by a per-unit factor. Each divisor is the same
            // constant showResults uses at the matching index, so 1 in et_sqft becomes 1 /
            // 10.7639104 before being multiplied back.
            d2 = d / 2.471E-4d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_sqmi))) {
            d2 = d / 3.861E-7d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_sqyd))) {
            d2 = d / 1.19599d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_sqft))) {
            d2 = d / 10.7639104d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_sqin))) {
            d2 = d / 1550.0031d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_sqrd))) {
            d2 = d / 0.0395369d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_qing))) {
            d2 = d / 1.5E-5d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_mu))) {
            d2 = d / 0.0015d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_fen))) {
            d2 = d / 0.015d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_chi2))) {
            // These last two use plain integer divisors, promoted to double by the division. For
            // example, 18 in et_chi2 gives 2.
            d2 = d / 9;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_cun2))) {
            d2 = d / 900;
        } else {
            return;
        }
        showResults(d2);
    }

    private void showResults(double d) {
        // An exact zero sends a single empty string instead of eighteen values.
        if (d == 0.0d) {
            setContents(new String[]{""});
            return;
        }
        String[] strArr2 = new String[18];
        strArr2[0] = formatNumber(d);
        // The three locals serve twice: dividing for indices 1 to 3 and multiplying for indices 4
        // to 6. This mirrors the multiply and divide branches in onInputChanged. Example: 20000 /
        // 10000 = 2 at index 2.
        double d2 = (double) 1000000;
        strArr2[1] = formatNumber(d / d2);
        double d3 = (double) 10000;
        strArr2[2] = formatNumber(d / d3);
        double d4 = (double) 100;
        strArr2[3] = formatNumber(d / d4);
        strArr2[4] = formatNumber(d * d4);
        strArr2[5] = formatNumber(d * d3);
        strArr2[6] = formatNumber(d * d2);
        // Indices 7 to 17 multiply by the same factors their branches divided by, so a typed value
        // reappears unchanged apart from floating-point rounding.
        strArr2[7] = formatNumber(2.471E-4d * d);
        strArr2[8] = formatNumber(3.861E-7d * d);
        strArr2[9] = formatNumber(1.19599d * d);
        strArr2[10] = formatNumber(10.7639104d * d);
        strArr2[11] = formatNumber(1550.0031d * d);
        strArr2[12] = formatNumber(0.0395369d * d);
        strArr2[13] = formatNumber(1.5E-5d * d);
        strArr2[14] = formatNumber(0.0015d * d);
        strArr2[15] = formatNumber(0.015d * d);
        strArr2[16] = formatNumber(9 * d);
        strArr2[17] = formatNumber(d * 900);
        setContents(strArr2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_area;
    }

    @Override
    protected void init() {
        setTopBarTitle("面积");
        // Positions 0 to 17 must match the indices in showResults and the branch order in
        // onInputChanged whenever a unit is added or moved.
        EditText[] editTextArr = new EditText[18];
       EditText editText = (EditText) findCachedView(ResourceIds.et_m2);
       // checkNotNullExpressionValue fails immediately if the layout lacks this id, rather than
       // storing null in the array.
       Intrinsics.checkNotNullExpressionValue(editText, "et_m2");
        editTextArr[0] = editText;
        EditText editText2 = (EditText) findCachedView(ResourceIds.et_km2);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_km2");
        editTextArr[1] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_ha);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_ha");
        editTextArr[2] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_are);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_are");
        editTextArr[3] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_dm2);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_dm2");
        editTextArr[4] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_cm2);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_cm2");
        editTextArr[5] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_mm2);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_mm2");
        editTextArr[6] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_acre);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_acre");
        editTextArr[7] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_sqmi);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_sqmi");
        editTextArr[8] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_sqyd);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_sqyd");
        editTextArr[9] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_sqft);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_sqft");
        editTextArr[10] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_sqin);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_sqin");
        editTextArr[11] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_sqrd);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_sqrd");
        editTextArr[12] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_qing);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_qing");
        editTextArr[13] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_mu);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_mu");
        editTextArr[14] = editText2;
        // This id is also referenced by AngleActivity, but the lookup here goes through this
        // activity's own cache and layout.
        editText2 = (EditText) findCachedView(ResourceIds.et_fen);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_fen");
        editTextArr[15] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_chi2);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_chi2");
        editTextArr[16] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_cun2);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_cun2");
        editTextArr[17] = editText2;
        setEditTexts(editTextArr);
        bindTextWatchers();
    }

    /**
     * Returns the cached view when present. Otherwise it calls findViewById and caches only a
     * non-null result, so callers may still get null.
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
