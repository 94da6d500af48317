/*
 * Cylinder calculator screen: radius and height from two fields are loaded into a CylinderModel,
 * and a successful calc() fills three result views. readInputs() clears the model, sets r and h,
 * and returns check(). calculate() runs calc(), scrolls to the results and writes getArea1(),
 * getArea2() and getVolume() into tv_s, tv_s1 and tv_v. init() registers five unit labels, two
 * inputs and three result views with GeometricActivity2, then binds the unit, calculate and reset
 * controls. Views come from findView(), which caches them by id.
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
import tai.mengzhu.circle.entity.CylinderModel;

/**
 * @描述: 圆柱
 */
public final class CylinderActivity extends GeometricActivity2 {
    /**
     * Per-activity view cache keyed by resource id. Only views that were actually found are
     * stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Shared by readInputs() and calculate(); clear() runs before r and h are set on each read.
     */
    private final CylinderModel model = new CylinderModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_cylinder;
    }

    @Override
    protected boolean calculate() {
        // If calc() fails, false is returned with the screen untouched. Otherwise the scroll
        // target is the result header's Y truncated to int (45.6 becomes 45).
        if (!this.model.calc()) {
            return false;
        }
        ((ScrollView) findView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findView(ResourceIds.tv_result)).getY());
        ((TextView) findView(ResourceIds.tv_s)).setText(this.model.getArea1());
        ((TextView) findView(ResourceIds.tv_s1)).setText(this.model.getArea2());
        ((TextView) findView(ResourceIds.tv_v)).setText(this.model.getVolume());
        return true;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        String rText = ((EditText) findView(ResourceIds.et_r)).getText().toString();
        // A blank field stands for zero: "" becomes "0" and parses to 0.0, while "1.5" parses to
        // 1.5. Non-numeric text makes parseDouble throw NumberFormatException before h is read.
        this.model.setR(Double.parseDouble(rText.length() == 0 ? "0" : rText));
        String hText = ((EditText) findView(ResourceIds.et_h)).getText().toString();
        this.model.setH(Double.parseDouble(hText.length() == 0 ? "0" : hText));
        // Whether the values are accepted is decided entirely by check().
        return this.model.check();
    }

    @Override
    protected void init() {
        setTopBarTitle("圆柱");
        // Five labels in order r, h, then the two area results and the volume result; the result
        // array below follows the same s, s1, v order.
        TextView[] textViewArr = new TextView[5];
        TextView tv_unit_r = (TextView) findView(ResourceIds.tv_unit_r);
        // Each non-null assertion fails at setup with the view's name if the layout has no such
        // id.
        Intrinsics.checkNotNullExpressionValue(tv_unit_r, "tv_unit_r");
        textViewArr[0] = tv_unit_r;
        TextView tv_unit_h = (TextView) findView(ResourceIds.tv_unit_h);
        Intrinsics.checkNotNullExpressionValue(tv_unit_h, "tv_unit_h");
        textViewArr[1] = tv_unit_h;
        TextView tv_unit_s = (TextView) findView(ResourceIds.tv_unit_s);
        Intrinsics.checkNotNullExpressionValue(tv_unit_s, "tv_unit_s");
        textViewArr[2] = tv_unit_s;
        TextView tv_unit_s1 = (TextView) findView(ResourceIds.tv_unit_s1);
        Intrinsics.checkNotNullExpressionValue(tv_unit_s1, "tv_unit_s1");
        textViewArr[3] = tv_unit_s1;
        TextView tv_unit_v = (TextView) findView(ResourceIds.tv_unit_v);
        Intrinsics.checkNotNullExpressionValue(tv_unit_v, "tv_unit_v");
        textViewArr[4] = tv_unit_v;
        setTitleViews(textViewArr);
        EditText[] editTextArr = new EditText[2];
        EditText et_r = (EditText) findView(ResourceIds.et_r);
        Intrinsics.checkNotNullExpressionValue(et_r, "et_r");
        editTextArr[0] = et_r;
        EditText et_h = (EditText) findView(ResourceIds.et_h);
        Intrinsics.checkNotNullExpressionValue(et_h, "et_h");
        editTextArr[1] = et_h;
        setEditTexts(editTextArr);
        TextView[] textViewArr2 = new TextView[3];
        TextView tv_s = (TextView) findView(ResourceIds.tv_s);
        Intrinsics.checkNotNullExpressionValue(tv_s, "tv_s");
        textViewArr2[0] = tv_s;
        TextView tv_s1 = (TextView) findView(ResourceIds.tv_s1);
        Intrinsics.checkNotNullExpressionValue(tv_s1, "tv_s1");
        textViewArr2[1] = tv_s1;
        TextView tv_v = (TextView) findView(ResourceIds.tv_v);
        Intrinsics.checkNotNullExpressionValue(tv_v, "tv_v");
        textViewArr2[2] = tv_v;
        setResultViews(textViewArr2);
        // The three bind calls come last, after every array has been registered.
        bindUnitView();
        bindCalcButton();
        bindResetButton();
    }

    public View findView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // A miss searches the view hierarchy. A found view is stored for the next call; a null
        // result is returned and not stored.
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
