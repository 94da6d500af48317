/*
 * Converts a length typed into any one of 25 fields into metres, then refills every field from
 * that metre value. init looks each field up through the view cache, passes them to setEditTexts
 * in a fixed order, and calls bindTextWatchers after that. onInputChanged picks the branch for the
 * edited field and scales its number to metres. showConversions then builds one formatted string
 * per field, in the same order as the init array. Each unit's factor appears twice, once to
 * convert into metres and once inversely to convert back out, so both places must change together.
 */
package draw.dkqoir.qiao.activity.conversion;

import android.view.View;
import android.widget.EditText;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;

public final class LengthActivity extends BaseConversionActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversion_length;
    }

    @Override
    protected void onInputChanged(EditText editText, double inputValue) {
        // value starts as the typed number and ends as metres. The et_m branch leaves it untouched
        // because metres need no scaling.
        double value = inputValue;
        Intrinsics.checkNotNullParameter(editText, "editText");
        // Intrinsics.areEqual compares with equals after a null check. Each branch fetches its
        // field through findViewCached, so after the first lookup these are map reads rather than
        // view-tree searches.
        if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_m))) {
            // metres are the base unit
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_km))) {
            // Units larger than a metre multiply. For example, 5 in et_km gives 5000 m, and the
            // et_km slot later shows 5000 / 1000 = 5 again.
            value *= 1000;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_dm))) {
            // Units smaller than a metre divide. For example, 250 in et_cm gives 2.5 m, and the
            // et_cm slot later shows 2.5 * 100 = 250.
            value /= 10;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_cm))) {
            value /= 100;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_mm))) {
            value /= 1000;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_um))) {
            value /= 1000000;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_nm))) {
            value /= 1000000000;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_pm))) {
            // The L suffix is required because this divisor does not fit in an int. The long is
            // widened to double for the division, so no integer overflow happens.
            value /= 1000000000000L;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_ly))) {
            // This unit is larger than a metre, so its factor multiplies here, and showConversions
            // divides by the same long for the et_ly slot.
            value *= 9460730472580800L;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_au))) {
            // Dividing by units-per-metre is the same as multiplying by metres-per-unit.
            // showConversions multiplies by the same 6.6846e-12, so the two steps cancel.
            value /= 6.6846e-12;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_in))) {
            // From here on, every factor is units per metre. For example, 10 in et_ft gives 10 /
            // 3.2808399 ≈ 3.048 m, and the et_ft slot shows 3.048 * 3.2808399 ≈ 10 again.
            value /= 39.3700787;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_ft))) {
            value /= 3.2808399;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_yd))) {
            value /= 1.0936133;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_mi))) {
            value /= 0.0006214;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_nmi))) {
            value /= 0.00054;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_fm))) {
            value /= 0.5468066;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_fur))) {
            value /= 0.004971;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_mil))) {
            value /= 39370.0787402;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_li))) {
            value /= 0.002;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_zhang))) {
            value /= 0.3;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_chi))) {
            value /= 3;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_cun))) {
            value /= 30;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_fen))) {
            value /= 300;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_li1))) {
            value /= 3000;
        } else if (Intrinsics.areEqual(editText, (EditText) findViewCached(ResourceIds.et_hao))) {
            value /= 30000;
        } else {
            // An EditText that matches no branch returns before showConversions runs, so no field
            // is rewritten.
            return;
        }

        // The metre value is the single source from which every field, including the one being
        // edited, is recomputed.
        showConversions(value);
    }

    private void showConversions(double m) {
        // Only an exact 0.0 takes this branch. It sends a one-element array holding an empty
        // string instead of 25 formatted zeros.
        if (m == 0.0) {
            setContents(new String[]{""});
        } else {
            // Slot n here must match field n of the array passed to setEditTexts in init. Adding
            // or moving a unit means changing both lists and adding a branch in onInputChanged.
            // The int literals such as 1000000000 are promoted to double, so these products cannot
            // overflow.
            setContents(new String[]{
                    formatNumber(m),
                    formatNumber(m / 1000),
                    formatNumber(m * 10),
                    formatNumber(m * 100),
                    formatNumber(m * 1000),
                    formatNumber(m * 1000000),
                    formatNumber(m * 1000000000),
                    formatNumber(m * 1000000000000L),
                    formatNumber(m / 9460730472580800L),
                    formatNumber(m * 6.6846e-12),
                    formatNumber(m * 39.3700787),
                    formatNumber(m * 3.2808399),
                    formatNumber(m * 1.0936133),
                    formatNumber(m * 0.0006214),
                    formatNumber(m * 0.00054),
                    formatNumber(m * 0.5468066),
                    formatNumber(m * 0.004971),
                    formatNumber(m * 39370.0787402),
                    formatNumber(m * 0.002),
                    formatNumber(m * 0.3),
                    formatNumber(m * 3),
                    formatNumber(m * 30),
                    formatNumber(m * 300),
                    formatNumber(m * 3000),
                    formatNumber(m * 30000)
            });
        }
    }

    /**
     * Maps a view id to its view and is filled lazily by findViewCached. Each activity instance
     * has its own map.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view if one exists, otherwise asks findViewById. Only a non-null result
     * is stored, so an id missing from the layout is searched again on every call and keeps
     * returning null.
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
        setTopBarTitle("长度");
        // checkNotNullExpressionValue throws, naming the given id, when a lookup returned null. A
        // layout missing any field therefore fails here instead of later in onInputChanged.
        EditText etM  = (EditText) findViewCached(ResourceIds.et_m);
        Intrinsics.checkNotNullExpressionValue(etM, "et_m");
        EditText etKm = (EditText) findViewCached(ResourceIds.et_km);
        Intrinsics.checkNotNullExpressionValue(etKm, "et_km");
        EditText etDm = (EditText) findViewCached(ResourceIds.et_dm);
        Intrinsics.checkNotNullExpressionValue(etDm, "et_dm");
        EditText etCm = (EditText) findViewCached(ResourceIds.et_cm);
        Intrinsics.checkNotNullExpressionValue(etCm, "et_cm");
        EditText etMm = (EditText) findViewCached(ResourceIds.et_mm);
        Intrinsics.checkNotNullExpressionValue(etMm, "et_mm");
        EditText etUm = (EditText) findViewCached(ResourceIds.et_um);
        Intrinsics.checkNotNullExpressionValue(etUm, "et_um");
        EditText etNm = (EditText) findViewCached(ResourceIds.et_nm);
        Intrinsics.checkNotNullExpressionValue(etNm, "et_nm");
        EditText etPm = (EditText) findViewCached(ResourceIds.et_pm);
        Intrinsics.checkNotNullExpressionValue(etPm, "et_pm");
        EditText etLy = (EditText) findViewCached(ResourceIds.et_ly);
        Intrinsics.checkNotNullExpressionValue(etLy, "et_ly");
        EditText etAu = (EditText) findViewCached(ResourceIds.et_au);
        Intrinsics.checkNotNullExpressionValue(etAu, "et_au");
        EditText etIn = (EditText) findViewCached(ResourceIds.et_in);
        Intrinsics.checkNotNullExpressionValue(etIn, "et_in");
        EditText etFt = (EditText) findViewCached(ResourceIds.et_ft);
        Intrinsics.checkNotNullExpressionValue(etFt, "et_ft");
        EditText etYd = (EditText) findViewCached(ResourceIds.et_yd);
        Intrinsics.checkNotNullExpressionValue(etYd, "et_yd");
        EditText etMi = (EditText) findViewCached(ResourceIds.et_mi);
        Intrinsics.checkNotNullExpressionValue(etMi, "et_mi");
        EditText etNmi = (EditText) findViewCached(ResourceIds.et_nmi);
        Intrinsics.checkNotNullExpressionValue(etNmi, "et_nmi");
        EditText etFm = (EditText) findViewCached(ResourceIds.et_fm);
        Intrinsics.checkNotNullExpressionValue(etFm, "et_fm");
        EditText etFur = (EditText) findViewCached(ResourceIds.et_fur);
        Intrinsics.checkNotNullExpressionValue(etFur, "et_fur");
        EditText etMil = (EditText) findViewCached(ResourceIds.et_mil);
        Intrinsics.checkNotNullExpressionValue(etMil, "et_mil");
        EditText etLi = (EditText) findViewCached(ResourceIds.et_li);
        Intrinsics.checkNotNullExpressionValue(etLi, "et_li");
        EditText etZhang = (EditText) findViewCached(ResourceIds.et_zhang);
        Intrinsics.checkNotNullExpressionValue(etZhang, "et_zhang");
        EditText etChi = (EditText) findViewCached(ResourceIds.et_chi);
        Intrinsics.checkNotNullExpressionValue(etChi, "et_chi");
        EditText etCun = (EditText) findViewCached(ResourceIds.et_cun);
        Intrinsics.checkNotNullExpressionValue(etCun, "et_cun");
        EditText etFen = (EditText) findViewCached(ResourceIds.et_fen);
        Intrinsics.checkNotNullExpressionValue(etFen, "et_fen");
        EditText etLi1 = (EditText) findViewCached(ResourceIds.et_li1);
        Intrinsics.checkNotNullExpressionValue(etLi1, "et_li1");
        EditText etHao = (EditText) findViewCached(ResourceIds.et_hao);
        Intrinsics.checkNotNullExpressionValue(etHao, "et_hao");
        // This order defines the slot order that showConversions must follow.
        setEditTexts(new EditText[]{etM, etKm, etDm, etCm, etMm, etUm, etNm, etPm, etLy,
                etAu, etIn, etFt, etYd, etMi, etNmi, etFm, etFur, etMil, etLi, etZhang,
                etChi, etCun, etFen, etLi1, etHao});
        // Called only after setEditTexts has received the full field list.
        bindTextWatchers();
    }
}
