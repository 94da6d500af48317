/*
 * Cube calculator screen: the side length typed into one field is parsed into a CubeModel, and
 * after a successful calc() the model's diagonal, area and volume are written into three result
 * TextViews. readInputs() fills and validates the model, and calculate() runs it and publishes the
 * results. init() hands the unit labels, the input field and the result views to
 * GeometricActivity2, then binds the unit, calculate and reset controls. Every view lookup goes
 * through findView(), which caches each view by its id.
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
import tai.mengzhu.circle.entity.CubeModel;

/**
 * @Description 正方体
 */
public final class CubeActivity extends GeometricActivity2 {
    /**
     * Views keyed by resource id. Only lookups that found a view are stored, and the LinkedHashMap
     * keeps them in first-lookup order.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * One model reused for every calculation; readInputs() calls clear() on it before setting the
     * side again.
     */
    private final CubeModel model = new CubeModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_cube;
    }

    @Override
    protected boolean calculate() {
        // A failed calc() returns false before any view is scrolled or changed. On success the
        // scroll view first moves to the result header's Y, truncated to int (123.7 becomes 123).
        if (!this.model.calc()) {
            return false;
        }
        ((ScrollView) findView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findView(ResourceIds.tv_result)).getY());
        ((TextView) findView(ResourceIds.tv_d)).setText(this.model.getDiagonal());
        ((TextView) findView(ResourceIds.tv_s)).setText(this.model.getArea());
        ((TextView) findView(ResourceIds.tv_v)).setText(this.model.getVolume());
        return true;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        String aText = ((EditText) findView(ResourceIds.et_a)).getText().toString();
        // An empty field becomes "0" so parseDouble gets a number: "" gives 0.0 and "2.5" gives
        // 2.5. Text such as "-" or "." still makes parseDouble throw NumberFormatException.
        this.model.setA(Double.parseDouble(aText.length() == 0 ? "0" : aText));
        // The result is whatever check() decides about the side just set.
        return this.model.check();
    }

    @Override
    protected void init() {
        setTopBarTitle("正方体");
        TextView[] textViewArr = new TextView[4];
        TextView tv_unit_a = (TextView) findView(ResourceIds.tv_unit_a);
        // Each lookup is checked for null here, so a missing id fails during setup with the view's
        // name in the message.
        Intrinsics.checkNotNullExpressionValue(tv_unit_a, "tv_unit_a");
        textViewArr[0] = tv_unit_a;
        TextView tv_unit_d = (TextView) findView(ResourceIds.tv_unit_d);
        Intrinsics.checkNotNullExpressionValue(tv_unit_d, "tv_unit_d");
        textViewArr[1] = tv_unit_d;
        TextView tv_unit_s = (TextView) findView(ResourceIds.tv_unit_s);
        Intrinsics.checkNotNullExpressionValue(tv_unit_s, "tv_unit_s");
        textViewArr[2] = tv_unit_s;
        TextView tv_unit_v = (TextView) findView(ResourceIds.tv_unit_v);
        Intrinsics.checkNotNullExpressionValue(tv_unit_v, "tv_unit_v");
        textViewArr[3] = tv_unit_v;
        setTitleViews(textViewArr);
        EditText[] editTextArr = new EditText[1];
        EditText et_a = (EditText) findView(ResourceIds.et_a);
        Intrinsics.checkNotNullExpressionValue(et_a, "et_a");
        editTextArr[0] = et_a;
        setEditTexts(editTextArr);
        TextView[] textViewArr2 = new TextView[3];
        TextView tv_d = (TextView) findView(ResourceIds.tv_d);
        Intrinsics.checkNotNullExpressionValue(tv_d, "tv_d");
        textViewArr2[0] = tv_d;
        TextView tv_s = (TextView) findView(ResourceIds.tv_s);
        Intrinsics.checkNotNullExpressionValue(tv_s, "tv_s");
        textViewArr2[1] = tv_s;
        TextView tv_v = (TextView) findView(ResourceIds.tv_v);
        Intrinsics.checkNotNullExpressionValue(tv_v, "tv_v");
        textViewArr2[2] = tv_v;
        setResultViews(textViewArr2);
        bindUnitView();
        bindCalcButton();
        bindResetButton();
    }

    public View findView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // On a cache miss the activity's view hierarchy is searched; a null result is returned
        // uncached, so the next call with that id searches again.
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
