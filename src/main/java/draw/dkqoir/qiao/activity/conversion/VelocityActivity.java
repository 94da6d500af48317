/*
 * Velocity conversion over seven fields, with m/s as the common unit. init registers the fields in
 * a fixed order and binds the base watchers. onInputChanged divides the edited value by that
 * field's factor to get m/s, and updateOutputs multiplies m/s by each factor, in the same order,
 * to fill the fields.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;

public final class VelocityActivity extends BaseConversionActivity {
    /**
     * Memoizes findViewById for the repeated lookups in onInputChanged. A null result is not
     * stored, so it is looked up again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_velocity;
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
        setTopBarTitle("速度");
        setEditTexts(new EditText[]{
                (EditText) findCachedView(ResourceIds.et_ms),
                (EditText) findCachedView(ResourceIds.et_kms),
                (EditText) findCachedView(ResourceIds.et_kmh),
                (EditText) findCachedView(ResourceIds.et_c),
                (EditText) findCachedView(ResourceIds.et_mach),
                (EditText) findCachedView(ResourceIds.et_mileh),
                (EditText) findCachedView(ResourceIds.et_ins)});
        bindTextWatchers();
    }

    private void updateOutputs(double m) {
        // Zero, from an empty, unparsable or typed 0 entry, sends one string, which setContents
        // treats as clearing the other fields.
        if (m == 0) {
            setContents(new String[]{""});
            return;
        }
        // For 10 m/s the first four fields show 10, 0.01, 36 and 3e-8; formatNumber keeps one
        // digit of the tiny et_c value.
        setContents(new String[]{formatNumber(m), formatNumber(0.001 * m), formatNumber(3.6 * m), formatNumber(m * 3.3356E-9), formatNumber(m * 0.0029386), formatNumber(m * 2.236936), formatNumber(m * 39.370079)});
    }

    // Converts the edited unit back to m/s before refreshing all fields
    @Override
    protected void onInputChanged(EditText editText, double input) {
        // et_ms passes straight through, and 36 in et_kmh becomes about 10 m/s. An unmatched field
        // returns with no update.
        if (!editText.equals(findCachedView(ResourceIds.et_ms)))
            if (editText.equals(findCachedView(ResourceIds.et_kms))) input /= 0.001;
            else if (editText.equals(findCachedView(ResourceIds.et_kmh))) {
                input /= 3.6;
            } else if (editText.equals(findCachedView(ResourceIds.et_c))) {
                input /= 3.3356E-9;
            } else if (editText.equals(findCachedView(ResourceIds.et_mach))) {
                input /= 0.0029386;
            } else if (editText.equals(findCachedView(ResourceIds.et_mileh))) {
                input /= 2.236936;
            } else if (editText.equals(findCachedView(ResourceIds.et_ins)))
                input /= 39.370079;
            else
                return;
        updateOutputs(input);
    }
}
