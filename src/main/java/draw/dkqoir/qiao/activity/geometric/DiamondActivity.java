/*
 * Rhombus calculator screen: two values, a side from et_a and a second value from et_1h, go into a
 * DiamondModel through setA and setD. A successful calc() fills four result views with the area,
 * the circumference and the two diagonals. readInputs() clears the model, sets both values, and
 * returns check(). calculate() runs calc(), scrolls to the result header and writes the four
 * strings. init() registers six unit labels, two inputs and four result views with
 * GeometricActivity2, then binds the unit, calculate and reset controls. findView() caches every
 * lookup by id.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.DiamondModel;

/**
 * @Description 菱形
 */
public final class DiamondActivity extends GeometricActivity2 {
    /**
     * Views keyed by resource id, added the first time findView() finds them. Ids with no view are
     * never added.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Reused across calculations; clear() runs on it before both inputs are set again.
     */
    private final DiamondModel model = new DiamondModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_diamond;
    }

    @Override
    protected boolean calculate() {
        // A failed calc() leaves the screen unchanged and returns false. The scroll offset is the
        // result header's Y as an int, truncated (200.4 becomes 200).
        if (!this.model.calc()) {
            return false;
        }
        ((ScrollView) findView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findView(ResourceIds.tv_result)).getY());
        ((TextView) findView(ResourceIds.tv_s)).setText(this.model.getArea());
        ((TextView) findView(ResourceIds.tv_p)).setText(this.model.getCircumference());
        ((TextView) findView(ResourceIds.tv_d)).setText(this.model.getDiagonalD());
        ((TextView) findView(ResourceIds.tv_f)).setText(this.model.getDiagonalF());
        return true;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        String aText = ((EditText) findView(ResourceIds.et_a)).getText().toString();
        // An empty field parses as "0": "" gives 0.0 and "5" gives 5.0. Text that is not a number
        // makes parseDouble throw NumberFormatException.
        this.model.setA(Double.parseDouble(aText.length() == 0 ? "0" : aText));
        String dText = ((EditText) findView(ResourceIds.et_1h)).getText().toString();
        // The text from et_1h is what the model receives through setD.
        this.model.setD(Double.parseDouble(dText.length() == 0 ? "0" : dText));
        // Acceptance of the pair depends only on check().
        return this.model.check();
    }

    @Override
    protected void init() {
        setTopBarTitle("菱形");
        // Labels in the order a, 1h, s, p, d, f: the two input units come first, then the four
        // result units, matching the result array built below.
        TextView[] textViewArr = new TextView[6];
        TextView tv_unit_a = (TextView) findView(ResourceIds.tv_unit_a);
        // Each lookup is asserted non-null, so a missing id fails at setup with the view's name.
        Intrinsics.checkNotNullExpressionValue(tv_unit_a, "tv_unit_a");
        textViewArr[0] = tv_unit_a;
        TextView tv_unit_1h = (TextView) findView(ResourceIds.tv_unit_1h);
        Intrinsics.checkNotNullExpressionValue(tv_unit_1h, "tv_unit_1h");
        textViewArr[1] = tv_unit_1h;
        TextView tv_unit_s = (TextView) findView(ResourceIds.tv_unit_s);
        Intrinsics.checkNotNullExpressionValue(tv_unit_s, "tv_unit_s");
        textViewArr[2] = tv_unit_s;
        TextView tv_unit_p = (TextView) findView(ResourceIds.tv_unit_p);
        Intrinsics.checkNotNullExpressionValue(tv_unit_p, "tv_unit_p");
        textViewArr[3] = tv_unit_p;
        TextView tv_unit_d = (TextView) findView(ResourceIds.tv_unit_d);
        Intrinsics.checkNotNullExpressionValue(tv_unit_d, "tv_unit_d");
        textViewArr[4] = tv_unit_d;
        TextView tv_unit_f = (TextView) findView(ResourceIds.tv_unit_f);
        Intrinsics.checkNotNullExpressionValue(tv_unit_f, "tv_unit_f");
        textViewArr[5] = tv_unit_f;
        setTitleViews(textViewArr);
        EditText[] editTextArr = new EditText[2];
        EditText et_a = (EditText) findView(ResourceIds.et_a);
        Intrinsics.checkNotNullExpressionValue(et_a, "et_a");
        editTextArr[0] = et_a;
        EditText et_1h = (EditText) findView(ResourceIds.et_1h);
        Intrinsics.checkNotNullExpressionValue(et_1h, "et_1h");
        editTextArr[1] = et_1h;
        setEditTexts(editTextArr);
        // Result views in the same s, p, d, f order used by calculate().
        TextView[] textViewArr2 = new TextView[4];
        TextView tv_s = (TextView) findView(ResourceIds.tv_s);
        Intrinsics.checkNotNullExpressionValue(tv_s, "tv_s");
        textViewArr2[0] = tv_s;
        TextView tv_p = (TextView) findView(ResourceIds.tv_p);
        Intrinsics.checkNotNullExpressionValue(tv_p, "tv_p");
        textViewArr2[1] = tv_p;
        TextView tv_d = (TextView) findView(ResourceIds.tv_d);
        Intrinsics.checkNotNullExpressionValue(tv_d, "tv_d");
        textViewArr2[2] = tv_d;
        TextView tv_f = (TextView) findView(ResourceIds.tv_f);
        Intrinsics.checkNotNullExpressionValue(tv_f, "tv_f");
        textViewArr2[3] = tv_f;
        setResultViews(textViewArr2);
        // Binding happens after all three arrays have been registered.
        bindUnitView();
        bindCalcButton();
        bindResetButton();
    }

    public View findView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // A miss searches the view hierarchy. A hit is cached, while a null result is returned
        // without being cached, so the next call searches again.
        if (view == null) {
            view = findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(i, view);
        }
        return view;
    }
}
