/*
 * Converts fuel economy between seven fields, using km/L as the common value. onInputChanged turns
 * the edited field into km/L, and showConversions fills each field from that value in the order
 * init passed to setEditTexts. init calls bindTextWatchers afterwards.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;

public final class OilActivity extends BaseConversionActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_oil;
    }

    /**
     * The mi/gal branches divide by the factor that showConversions multiplies by for the same
     * field, and the two sides must be changed together. Example: 10 / 2.824809 gives about 3.54
     * km/L. The four per-distance fields (L/100km, L/m, gal/100mi) are reciprocal to km/L, so both
     * sides take factor / value. Example: 10 L/100km gives 100 / 10 = 10 km/L.
     */
    @Override
    protected void onInputChanged(EditText editText, double inputValue) {
        double value = inputValue;
        Intrinsics.checkNotNullParameter(editText, "editText");
        // The et_kml branch leaves value as typed because km/L is the common value.
        if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_kml))) {
            // km/L is the base unit
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_l100km))) {
            // reciprocal returns 0.0 for 0.0 input, so a zero here reaches showConversions as zero
            // instead of becoming a division by zero.
            value = reciprocal(100, value);
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_lm))) {
            value = reciprocal(0.001, value);
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_ukgal100mi))) {
            value = reciprocal(35.40061899346471, value);
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_usgal100mi))) {
            value = reciprocal(42.51437, value);
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_miukgal))) {
            value /= 2.824809;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_miusgal))) {
            value /= 2.352145;
        } else {
            // An unmatched EditText leaves every field as it was.
            return;
        }

        showConversions(value);
    }

    // An empty or zero field stays zero, which clears the other fields.
    private static double reciprocal(double factor, double value) {
        return value == 0.0 ? 0.0 : factor / value;
    }

    private void showConversions(double km) {
        // An exact zero km/L sends a single empty string instead of seven values.
        if (km == 0.0) {
            setContents(new String[]{""});
        } else {
            // The reciprocal slots apply the same factor / value to km, which undoes the
            // input-side reciprocal. For example, 20 km/L gives 100 / 20 = 5 in et_l100km. The
            // order must match the array in init.
            setContents(new String[]{
                    formatNumber(km),
                    formatNumber(reciprocal(100, km)),
                    formatNumber(reciprocal(0.001, km)),
                    formatNumber(reciprocal(35.40061899346471, km)),
                    formatNumber(reciprocal(42.51437, km)),
                    formatNumber(km * 2.824809),
                    formatNumber(km * 2.352145)
            });
        }
    }

    /**
     * Per-instance id-to-view map, filled lazily by findViewCached.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Uses the cached view when present, otherwise findViewById. Only non-null results are kept,
     * so a missing id keeps returning null.
     */
    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View v = map.get(id);
        if (v == null && (v = findViewById(id)) != null) {
            map.put(id, v);
        }
        return v;
    }

    @Override
    protected void init() {
        setTopBarTitle("油耗");
        // Each lookup is followed by checkNotNullExpressionValue, which throws with the id name if
        // the layout lacks that field.
        EditText etKml  = (EditText) findViewCached(ResourceIds.et_kml);
        Intrinsics.checkNotNullExpressionValue(etKml, "et_kml");
        EditText etL100km = (EditText) findViewCached(ResourceIds.et_l100km);
        Intrinsics.checkNotNullExpressionValue(etL100km, "et_l100km");
        EditText etLm = (EditText) findViewCached(ResourceIds.et_lm);
        Intrinsics.checkNotNullExpressionValue(etLm, "et_lm");
        EditText etUkgal100mi = (EditText) findViewCached(ResourceIds.et_ukgal100mi);
        Intrinsics.checkNotNullExpressionValue(etUkgal100mi, "et_ukgal100mi");
        EditText etUsgal100mi = (EditText) findViewCached(ResourceIds.et_usgal100mi);
        Intrinsics.checkNotNullExpressionValue(etUsgal100mi, "et_usgal100mi");
        EditText etMiukgal = (EditText) findViewCached(ResourceIds.et_miukgal);
        Intrinsics.checkNotNullExpressionValue(etMiukgal, "et_miukgal");
        EditText etMiusgal = (EditText) findViewCached(ResourceIds.et_miusgal);
        Intrinsics.checkNotNullExpressionValue(etMiusgal, "et_miusgal");
        // This order defines which string from showConversions goes into which field.
        setEditTexts(new EditText[]{etKml, etL100km, etLm, etUkgal100mi, etUsgal100mi, etMiukgal, etMiusgal});
        // Bound after setEditTexts so the complete field list is in place.
        bindTextWatchers();
    }
}
