/*
 * Converts a mass typed into any one of 21 fields into kilograms, then rewrites every field from
 * that kilogram value. init collects the fields through findViewCached, registers them with
 * setEditTexts, and then calls bindTextWatchers. onInputChanged scales the edited field's number
 * to kilograms using the factor for that field. showConversions then multiplies the kilogram value
 * back out by each field's factor, in the same order as the init array.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;

public final class MassActivity extends BaseConversionActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_mass;
    }

    @Override
    protected void onInputChanged(EditText editText, double inputValue) {
        // value ends up in kilograms. The et_kg branch keeps it as typed.
        double value = inputValue;
        Intrinsics.checkNotNullParameter(editText, "editText");
        // Each branch compares the edited EditText with the cached view for one id. The first
        // match decides the factor.
        if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_kg))) {
            // kilograms are the base unit
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_g))) {
            // For example, 1500 in et_g gives 1.5 kg, and the et_g slot later shows 1.5 * 1000 =
            // 1500.
            value /= 1000;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_mg))) {
            value /= 1000000;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_ug))) {
            value /= 1000000000;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_t))) {
            // Dividing by 0.001 multiplies by 1000. For example, 2 in et_t gives 2000 kg, and the
            // et_t slot shows 2000 * 0.001 = 2.
            value /= 0.001;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_q))) {
            value /= 0.01;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_lb))) {
            // Every factor below is units per kilogram, so dividing yields kilograms. For example,
            // 1 in et_lb gives 1 / 2.2046226 ≈ 0.4536 kg, which the et_g slot shows as about
            // 453.6.
            value /= 2.2046226;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_oz))) {
            value /= 35.2739619;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_ct))) {
            value /= 5000;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_gr))) {
            value /= 15432.3583529;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_lt))) {
            value /= 0.0009842;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_st))) {
            value /= 0.0011023;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_yd))) {
            value /= 0.0196841;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_md))) {
            value /= 0.0220462;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_st1))) {
            value /= 0.157473;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_dr))) {
            value /= 564.3833912;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_dan))) {
            value /= 0.02;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_jin))) {
            // From et_jin on, each factor is ten times the previous one (2, 20, 200, 2000). For
            // example, 3 in et_jin gives 1.5 kg, shown as 1.5 * 20 = 30 in et_liang.
            value /= 2;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_liang))) {
            value /= 20;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_qian))) {
            value /= 200;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_fen))) {
            value /= 2000;
        } else {
            // Returns without updating anything when the EditText is not one of the 21 fields.
            return;
        }

        // All fields, the edited one included, are redrawn from this single kilogram value.
        showConversions(value);
    }

    private void showConversions(double m) {
        // An exact 0.0 sends one empty string instead of 21 formatted values.
        if (m == 0.0) {
            setContents(new String[]{""});
        } else {
            // Slot n must line up with field n of the array given to setEditTexts. Each multiplier
            // here is the same number its onInputChanged branch divides by, so a typed value comes
            // back unchanged apart from rounding.
            setContents(new String[]{
                    formatNumber(m),
                    formatNumber(m * 1000),
                    formatNumber(m * 1000000),
                    formatNumber(m * 1000000000),
                    formatNumber(m * 0.001),
                    formatNumber(m * 0.01),
                    formatNumber(m * 2.2046226),
                    formatNumber(m * 35.2739619),
                    formatNumber(m * 5000),
                    formatNumber(m * 15432.3583529),
                    formatNumber(m * 0.0009842),
                    formatNumber(m * 0.0011023),
                    formatNumber(m * 0.0196841),
                    formatNumber(m * 0.0220462),
                    formatNumber(m * 0.157473),
                    formatNumber(m * 564.3833912),
                    formatNumber(m * 0.02),
                    formatNumber(m * 2),
                    formatNumber(m * 20),
                    formatNumber(m * 200),
                    formatNumber(m * 2000)
            });
        }
    }

    /**
     * Id-to-view cache for this activity, filled on demand by findViewCached.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks up the map first and falls back to findViewById. It stores only non-null views, so a
     * missing id costs a fresh search on every call and yields null.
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
        setTopBarTitle("重量");
        // Each lookup is checked at once, and a null view throws with the id name given, so a
        // layout lacking a field stops init here.
        EditText etKg  = (EditText) findViewCached(ResourceIds.et_kg);
        Intrinsics.checkNotNullExpressionValue(etKg, "et_kg");
        EditText etG = (EditText) findViewCached(ResourceIds.et_g);
        Intrinsics.checkNotNullExpressionValue(etG, "et_g");
        EditText etMg = (EditText) findViewCached(ResourceIds.et_mg);
        Intrinsics.checkNotNullExpressionValue(etMg, "et_mg");
        EditText etUg = (EditText) findViewCached(ResourceIds.et_ug);
        Intrinsics.checkNotNullExpressionValue(etUg, "et_ug");
        EditText etT = (EditText) findViewCached(ResourceIds.et_t);
        Intrinsics.checkNotNullExpressionValue(etT, "et_t");
        EditText etQ = (EditText) findViewCached(ResourceIds.et_q);
        Intrinsics.checkNotNullExpressionValue(etQ, "et_q");
        EditText etLb = (EditText) findViewCached(ResourceIds.et_lb);
        Intrinsics.checkNotNullExpressionValue(etLb, "et_lb");
        EditText etOz = (EditText) findViewCached(ResourceIds.et_oz);
        Intrinsics.checkNotNullExpressionValue(etOz, "et_oz");
        EditText etCt = (EditText) findViewCached(ResourceIds.et_ct);
        Intrinsics.checkNotNullExpressionValue(etCt, "et_ct");
        EditText etGr = (EditText) findViewCached(ResourceIds.et_gr);
        Intrinsics.checkNotNullExpressionValue(etGr, "et_gr");
        EditText etLt = (EditText) findViewCached(ResourceIds.et_lt);
        Intrinsics.checkNotNullExpressionValue(etLt, "et_lt");
        EditText etSt = (EditText) findViewCached(ResourceIds.et_st);
        Intrinsics.checkNotNullExpressionValue(etSt, "et_st");
        EditText etYd = (EditText) findViewCached(ResourceIds.et_yd);
        Intrinsics.checkNotNullExpressionValue(etYd, "et_yd");
        EditText etMd = (EditText) findViewCached(ResourceIds.et_md);
        Intrinsics.checkNotNullExpressionValue(etMd, "et_md");
        EditText etSt1 = (EditText) findViewCached(ResourceIds.et_st1);
        Intrinsics.checkNotNullExpressionValue(etSt1, "et_st1");
        EditText etDr = (EditText) findViewCached(ResourceIds.et_dr);
        Intrinsics.checkNotNullExpressionValue(etDr, "et_dr");
        EditText etDan = (EditText) findViewCached(ResourceIds.et_dan);
        Intrinsics.checkNotNullExpressionValue(etDan, "et_dan");
        EditText etJin = (EditText) findViewCached(ResourceIds.et_jin);
        Intrinsics.checkNotNullExpressionValue(etJin, "et_jin");
        EditText etLiang = (EditText) findViewCached(ResourceIds.et_liang);
        Intrinsics.checkNotNullExpressionValue(etLiang, "et_liang");
        EditText etQian = (EditText) findViewCached(ResourceIds.et_qian);
        Intrinsics.checkNotNullExpressionValue(etQian, "et_qian");
        EditText etFen = (EditText) findViewCached(ResourceIds.et_fen);
        Intrinsics.checkNotNullExpressionValue(etFen, "et_fen");
        // The array order fixes which formatted string in showConversions lands in which field.
        setEditTexts(new EditText[]{etKg, etG, etMg, etUg, etT, etQ, etLb, etOz, etCt,
                etGr, etLt, etSt, etYd, etMd, etSt1, etDr, etDan, etJin, etLiang,
                etQian, etFen});
        // Watchers are bound last, once setEditTexts has every field.
        bindTextWatchers();
    }
}
