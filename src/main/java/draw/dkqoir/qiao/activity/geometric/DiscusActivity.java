/*
 * Spherical frustum (球台) calculator screen: two radii and a height from three fields go into a
 * DiscusModel. When calc() succeeds, a single result view shows the volume. readInputs() clears
 * the model, sets r1, r2 and h in that order, and returns check(). calculate() runs calc(),
 * scrolls to the result header and writes the volume. init() registers four unit labels, three
 * inputs and one result view with GeometricActivity2, then binds the unit, calculate and reset
 * controls. findView() caches views by id.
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
import tai.mengzhu.circle.entity.DiscusModel;

/**
 * @描述: 球台
 */
public final class DiscusActivity extends GeometricActivity2 {
    /**
     * Resource id to view cache, filled only with lookups that found a view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Carries r1, r2 and h from readInputs() to calculate(), and is cleared before each read.
     */
    private final DiscusModel model = new DiscusModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_discus;
    }

    @Override
    protected boolean calculate() {
        // False is returned with no view changed when calc() fails. On success the scroll target
        // is the result header's Y truncated to int (64.9 becomes 64).
        if (!this.model.calc()) {
            return false;
        }
        ((ScrollView) findView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findView(ResourceIds.tv_result)).getY());
        ((TextView) findView(ResourceIds.tv_v)).setText(this.model.getVolume());
        return true;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        String r1Text = ((EditText) findView(ResourceIds.et_r1)).getText().toString();
        // Blank text is read as "0", so an empty r1 field sets 0.0. A value such as "abc" makes
        // parseDouble throw NumberFormatException, and the fields after it are not read.
        this.model.setR1(Double.parseDouble(r1Text.length() == 0 ? "0" : r1Text));
        String r2Text = ((EditText) findView(ResourceIds.et_r2)).getText().toString();
        this.model.setR2(Double.parseDouble(r2Text.length() == 0 ? "0" : r2Text));
        String hText = ((EditText) findView(ResourceIds.et_h)).getText().toString();
        this.model.setH(Double.parseDouble(hText.length() == 0 ? "0" : hText));
        // The result is check() on all three values, called only after each has been set.
        return this.model.check();
    }

    @Override
    protected void init() {
        setTopBarTitle("球台");
        // Four labels: the three inputs in the order r1, r2, h, then the volume result.
        TextView[] textViewArr = new TextView[4];
        TextView tv_unit_r1 = (TextView) findView(ResourceIds.tv_unit_r1);
        // Each lookup is asserted non-null, so a missing id stops setup with the view's name in
        // the message.
        Intrinsics.checkNotNullExpressionValue(tv_unit_r1, "tv_unit_r1");
        textViewArr[0] = tv_unit_r1;
        TextView tv_unit_r2 = (TextView) findView(ResourceIds.tv_unit_r2);
        Intrinsics.checkNotNullExpressionValue(tv_unit_r2, "tv_unit_r2");
        textViewArr[1] = tv_unit_r2;
        TextView tv_unit_h = (TextView) findView(ResourceIds.tv_unit_h);
        Intrinsics.checkNotNullExpressionValue(tv_unit_h, "tv_unit_h");
        textViewArr[2] = tv_unit_h;
        TextView tv_unit_v = (TextView) findView(ResourceIds.tv_unit_v);
        Intrinsics.checkNotNullExpressionValue(tv_unit_v, "tv_unit_v");
        textViewArr[3] = tv_unit_v;
        setTitleViews(textViewArr);
        EditText[] editTextArr = new EditText[3];
        EditText et_r1 = (EditText) findView(ResourceIds.et_r1);
        Intrinsics.checkNotNullExpressionValue(et_r1, "et_r1");
        editTextArr[0] = et_r1;
        EditText et_r2 = (EditText) findView(ResourceIds.et_r2);
        Intrinsics.checkNotNullExpressionValue(et_r2, "et_r2");
        editTextArr[1] = et_r2;
        EditText et_h = (EditText) findView(ResourceIds.et_h);
        Intrinsics.checkNotNullExpressionValue(et_h, "et_h");
        editTextArr[2] = et_h;
        setEditTexts(editTextArr);
        TextView[] textViewArr2 = new TextView[1];
        TextView tv_v = (TextView) findView(ResourceIds.tv_v);
        Intrinsics.checkNotNullExpressionValue(tv_v, "tv_v");
        textViewArr2[0] = tv_v;
        setResultViews(textViewArr2);
        // The bind calls follow the registration of the title, input and result arrays.
        bindUnitView();
        bindCalcButton();
        bindResetButton();
    }

    public View findView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // A miss searches the view hierarchy. A found view is cached, while a null result is
        // returned without caching.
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
