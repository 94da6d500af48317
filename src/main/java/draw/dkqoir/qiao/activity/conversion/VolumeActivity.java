/*
 * Volume conversion over nineteen fields, with cubic metres as the common unit. init registers the
 * fields in a fixed order and binds the base watchers. onInputChanged divides the edited value by
 * that field's factor to get cubic metres, and updateOutputs multiplies that by each factor, in
 * the same order, to fill every field through setContents.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;

public final class VolumeActivity extends BaseConversionActivity {
    /**
     * Memoizes findViewById so the lookups made on every edit in onInputChanged skip the view-tree
     * search. A null result is not stored, so a missing id is searched for again each time.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_volume;
    }

    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void init() {
        setTopBarTitle("体积");
        // This order must match the nineteen values in updateOutputs, since setContents assigns
        // them by index.
        setEditTexts(new EditText[]{
                (EditText) findCachedView(ResourceIds.et_m3),
                (EditText) findCachedView(ResourceIds.et_km3),
                (EditText) findCachedView(ResourceIds.et_dm3),
                (EditText) findCachedView(ResourceIds.et_cm3),
                (EditText) findCachedView(ResourceIds.et_mm3),
                (EditText) findCachedView(ResourceIds.et_l),
                (EditText) findCachedView(ResourceIds.et_dl),
                (EditText) findCachedView(ResourceIds.et_ml),
                (EditText) findCachedView(ResourceIds.et_cl),
                (EditText) findCachedView(ResourceIds.et_hl),
                (EditText) findCachedView(ResourceIds.et_cuft),
                (EditText) findCachedView(ResourceIds.et_cuin),
                (EditText) findCachedView(ResourceIds.et_cuyd),
                (EditText) findCachedView(ResourceIds.et_muft),
                (EditText) findCachedView(ResourceIds.et_ukgal),
                (EditText) findCachedView(ResourceIds.et_usgal),
                (EditText) findCachedView(ResourceIds.et_ul),
                (EditText) findCachedView(ResourceIds.et_ukoz),
                (EditText) findCachedView(ResourceIds.et_usoz)});
        bindTextWatchers();

    }

    private void updateOutputs(double m) {
        // Zero comes from an empty, unparsable or typed 0 entry; the single string makes
        // setContents clear the other fields.
        if (m == 0) {
            setContents(new String[]{""});
            return;
        }
        // Each factor is units per cubic metre. et_dm3 and et_l share 1000, et_cm3 and et_ml share
        // 1e6, and et_mm3 and et_ul share 1e9, so each pair always shows the same text. Entering 1
        // in et_l (0.001 cubic metres) shows 1000 in et_cm3, 1e-12 in et_km3 and 0.0000008 in
        // et_muft, where rounding to 7 decimals drops the rest of 8.107e-7.
        setContents(new String[]{formatNumber(m),
                formatNumber(m * 1.0E-9),
                formatNumber(m * 1000.0),
                formatNumber(m * 1000000.0),
                formatNumber(m * 1.0E9),
                formatNumber(m * 1000.0),
                formatNumber(m * 10000.0),
                formatNumber(m * 1000000.0),
                formatNumber(m * 100000.0),
                formatNumber(m * 10.0),
                formatNumber(m * 35.3147248),
                formatNumber(m * 61023.8445022),
                formatNumber(m * 1.3079528),
                formatNumber(m * 8.107E-4),
                formatNumber(m * 219.9691573),
                formatNumber(m * 264.1720524),
                formatNumber(m * 1.0E9),
                formatNumber(m * 35198.873636),
                formatNumber(m * 33818.0588434)
        });
    }

    // Converts the edited unit back to cubic metres before refreshing all fields
    @Override
    protected void onInputChanged(EditText editText, double input) {
        // et_m3 passes through unchanged; any other field divides by the factor that updateOutputs
        // multiplies by. For example, 500 in et_ml gives 0.0005 cubic metres, and an unmatched
        // field returns without updating.
        if (!editText.equals(findCachedView(ResourceIds.et_m3)))
            if (editText.equals(findCachedView(ResourceIds.et_km3))) input /= 1.0E-9;
            else if (editText.equals(findCachedView(ResourceIds.et_dm3))) {
                input /= 1000.0;
            } else if (editText.equals(findCachedView(ResourceIds.et_cm3))) {
                input /= 1000000.0;
            } else if (editText.equals(findCachedView(ResourceIds.et_mm3))) {
                input /= 1.0E9;
            } else if (editText.equals(findCachedView(ResourceIds.et_l))) {
                input /= 1000.0;
            } else if (editText.equals(findCachedView(ResourceIds.et_dl))) {
                input /= 10000.0;
            } else if (editText.equals(findCachedView(ResourceIds.et_ml))) {
                input /= 1000000.0;
            } else if (editText.equals(findCachedView(ResourceIds.et_cl))) {
                input /= 100000.0;
            } else if (editText.equals(findCachedView(ResourceIds.et_hl))) {
                input /= 10.0;
            } else if (editText.equals(findCachedView(ResourceIds.et_cuft))) {
                input /= 35.3147248;
            } else if (editText.equals(findCachedView(ResourceIds.et_cuin))) {
                input /= 61023.8445022;
            } else if (editText.equals(findCachedView(ResourceIds.et_cuyd))) {
                input /= 1.3079528;
            } else if (editText.equals(findCachedView(ResourceIds.et_muft))) {
                input /= 8.107E-4;
            } else if (editText.equals(findCachedView(ResourceIds.et_ukgal))) {
                input /= 219.9691573;
            } else if (editText.equals(findCachedView(ResourceIds.et_usgal))) {
                input /= 264.1720524;
            } else if (editText.equals(findCachedView(ResourceIds.et_ul))) {
                input /= 1.0E9;
            } else if (editText.equals(findCachedView(ResourceIds.et_ukoz))) {
                input /= 35198.873636;
            } else if (editText.equals(findCachedView(ResourceIds.et_usoz)))
                input /= 33818.0588434;
            else
                return;
        updateOutputs(input);

    }
}
