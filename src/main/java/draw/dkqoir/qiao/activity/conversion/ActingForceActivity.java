/*
 * Converts a force value typed into any of eight EditText fields into the other seven units. init
 * gathers the fields in a fixed order, hands them to the base class and binds watchers. Each edit
 * reaches onInputChanged, which divides the input by its field's factor to get a value in the et_n
 * unit. showResults then multiplies that value back by every factor. Views are looked up once and
 * kept in viewCache.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;
import tai.mengzhu.circle.ResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActingForceActivity extends BaseConversionActivity {
    /**
     * Maps a view id to the View found for it. Only non-null lookups are stored, so an id absent
     * from the layout is searched again on every call.
     */
    public Map<Integer, View> viewCache=new LinkedHashMap();

    @Override
    protected void onInputChanged(EditText editText, double d) {
        // The chain compares the edited field to each cached view, and a field not listed here
        // returns without updating anything. Example: 1 typed in et_kn gives 1 / 0.001 = 1000 in
        // the et_n unit.
        Intrinsics.checkNotNullParameter(editText, "editText");
        double d2;
        if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_n))) {
            d2 = d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_kn))) {
            d2 = d / 0.001d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_kgf))) {
            d2 = d / 0.1019716d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_gf))) {
            d2 = d / 101.971621d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_tf))) {
            d2 = d / 1.02E-4d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_bl))) {
            d2 = d / 0.2248089d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_kip))) {
            d2 = d / 2.248E-4d;
        } else if (Intrinsics.areEqual(editText, (EditText) findCachedView(ResourceIds.et_dyn))) {
            d2 = d / 100000;
        } else {
            return;
        }
        showResults(d2);
    }

    private void showResults(double d) {
        // An exact zero passes a single empty string instead of eight results.
        if (d == 0.0d) {
            setContents(new String[]{""});
        } else {
            String[] strArr2 = new String[8];
            strArr2[0] = formatNumber(d);
            // Each factor matches the divisor of the branch at the same position in
            // onInputChanged, so the round trip gives back the typed value up to floating-point
            // rounding. For et_kn: 1000 * 0.001 = 1.
            strArr2[1] = formatNumber(0.001d * d);
            strArr2[2] = formatNumber(0.1019716d * d);
            strArr2[3] = formatNumber(101.971621d * d);
            strArr2[4] = formatNumber(1.02E-4d * d);
            strArr2[5] = formatNumber(0.2248089d * d);
            strArr2[6] = formatNumber(2.248E-4d * d);
            strArr2[7] = formatNumber(d * 100000);
            setContents(strArr2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_acting_force;
    }

    @Override
    protected void init() {
        setTopBarTitle("作用力");
        // Array positions line up with the result indices in showResults, so keep both in step
        // when adding a unit. Each checkNotNullExpressionValue fails at once if the layout lacks
        // that id.
        EditText[] editTextArr = new EditText[8];
       EditText editText = (EditText) findCachedView(ResourceIds.et_n);
       Intrinsics.checkNotNullExpressionValue(editText, "et_n");
        editTextArr[0] = editText;
        EditText editText2 = (EditText) findCachedView(ResourceIds.et_kn);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_kn");
        editTextArr[1] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_kgf);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_kgf");
        editTextArr[2] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_gf);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_gf");
        editTextArr[3] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_tf);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_tf");
        editTextArr[4] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_bl);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_bl");
        editTextArr[5] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_kip);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_kip");
        editTextArr[6] = editText2;
        editText2 = (EditText) findCachedView(ResourceIds.et_dyn);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_dyn");
        editTextArr[7] = editText2;
        setEditTexts(editTextArr);
        bindTextWatchers();
    }

    /**
     * Returns the cached view for an id, or falls back to findViewById and caches a non-null
     * result. It can still return null.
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
