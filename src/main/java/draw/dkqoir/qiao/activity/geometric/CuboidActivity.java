/*
 * Cuboid calculator screen: three edge lengths from the a, b and c fields go into a CuboidModel,
 * and a successful calc() fills the diagonal, area and volume result views. readInputs() clears
 * the model, sets all three edges, and returns the model's check(). calculate() runs calc(),
 * scrolls to the result header and writes the three strings. init() registers six unit labels
 * (three inputs, three results), three input fields and three result views with
 * GeometricActivity2, then binds the unit, calculate and reset controls. findView() caches views
 * by id in viewCache.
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
import tai.mengzhu.circle.entity.CuboidModel;

/**
 * @描述: 长方体
 */
public final class CuboidActivity extends GeometricActivity2 {
    /**
     * Cache from resource id to view, filled lazily by findView(). Ids that resolve to no view are
     * never stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Holds the three edges between readInputs() and calculate(); it is cleared at the start of
     * every read.
     */
    private final CuboidModel model = new CuboidModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_cuboid;
    }

    @Override
    protected boolean calculate() {
        // On failure nothing on screen changes and false is returned. The scroll offset is the
        // result header's float Y cast to int, so 80.9 scrolls to 80.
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
        // Each field is read the same way: empty text becomes "0", so a blank b with a = "3" and c
        // = "4" sets b to 0.0. Any non-numeric text makes parseDouble throw NumberFormatException,
        // and the edges after it are not set.
        this.model.setA(Double.parseDouble(aText.length() == 0 ? "0" : aText));
        String bText = ((EditText) findView(ResourceIds.et_b)).getText().toString();
        this.model.setB(Double.parseDouble(bText.length() == 0 ? "0" : bText));
        String cText = ((EditText) findView(ResourceIds.et_c)).getText().toString();
        this.model.setC(Double.parseDouble(cText.length() == 0 ? "0" : cText));
        // Validation is left to check(), which runs only after all three edges have been set.
        return this.model.check();
    }

    @Override
    protected void init() {
        setTopBarTitle("长方体");
        // Six slots: the labels for the a, b and c inputs come first, followed by those for the
        // diagonal, area and volume results.
        TextView[] textViewArr = new TextView[6];
        TextView tv_unit_a = (TextView) findView(ResourceIds.tv_unit_a);
        // Each view is asserted non-null before it goes into an array, so a missing id fails at
        // setup and the message names the view.
        Intrinsics.checkNotNullExpressionValue(tv_unit_a, "tv_unit_a");
        textViewArr[0] = tv_unit_a;
        TextView tv_unit_b = (TextView) findView(ResourceIds.tv_unit_b);
        Intrinsics.checkNotNullExpressionValue(tv_unit_b, "tv_unit_b");
        textViewArr[1] = tv_unit_b;
        TextView tv_unit_c = (TextView) findView(ResourceIds.tv_unit_c);
        Intrinsics.checkNotNullExpressionValue(tv_unit_c, "tv_unit_c");
        textViewArr[2] = tv_unit_c;
        TextView tv_unit_d = (TextView) findView(ResourceIds.tv_unit_d);
        Intrinsics.checkNotNullExpressionValue(tv_unit_d, "tv_unit_d");
        textViewArr[3] = tv_unit_d;
        TextView tv_unit_s = (TextView) findView(ResourceIds.tv_unit_s);
        Intrinsics.checkNotNullExpressionValue(tv_unit_s, "tv_unit_s");
        textViewArr[4] = tv_unit_s;
        TextView tv_unit_v = (TextView) findView(ResourceIds.tv_unit_v);
        Intrinsics.checkNotNullExpressionValue(tv_unit_v, "tv_unit_v");
        textViewArr[5] = tv_unit_v;
        setTitleViews(textViewArr);
        EditText[] editTextArr = new EditText[3];
        EditText et_a = (EditText) findView(ResourceIds.et_a);
        Intrinsics.checkNotNullExpressionValue(et_a, "et_a");
        editTextArr[0] = et_a;
        EditText et_b = (EditText) findView(ResourceIds.et_b);
        Intrinsics.checkNotNullExpressionValue(et_b, "et_b");
        editTextArr[1] = et_b;
        EditText et_c = (EditText) findView(ResourceIds.et_c);
        Intrinsics.checkNotNullExpressionValue(et_c, "et_c");
        editTextArr[2] = et_c;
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
        // The bind calls run only after the title, input and result arrays have been handed to the
        // base class.
        bindUnitView();
        bindCalcButton();
        bindResetButton();
    }

    public View findView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // A miss falls back to findViewById. A successful result is cached for later calls, while
        // a null result is returned without caching.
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
