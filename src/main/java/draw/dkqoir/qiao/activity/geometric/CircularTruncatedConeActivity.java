/*
 * Reads two radii and a height into a frustum model, checks them, and after a successful
 * calculation scrolls to the results and writes four values: getL, getArea1, getArea2 and
 * getVolume. init registers seven unit views, three inputs and four result views, then binds the
 * unit, calculate and reset buttons. readInputs and calculate are the hooks that move data between
 * the fields and the model.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.CircularTruncatedConeModel;

/**
 * Frustum of a cone: the two radii and the height give the slant height, the lateral and total
 * areas and the volume.
 */
public final class CircularTruncatedConeActivity extends GeometricActivity2 {

    private final CircularTruncatedConeModel model = new CircularTruncatedConeModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_circular_truncated_cone;
    }

    @Override
    protected boolean calculate() {
        // When calc returns false, false is returned and no view is touched.
        if (this.model.calc()) {
            ((ScrollView) findViewById(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findViewById(ResourceIds.tv_result)).getY());
            ((TextView) findViewById(ResourceIds.tv_l)).setText(this.model.getL());
            ((TextView) findViewById(ResourceIds.tv_s)).setText(this.model.getArea1());
            ((TextView) findViewById(ResourceIds.tv_s1)).setText(this.model.getArea2());
            ((TextView) findViewById(ResourceIds.tv_v)).setText(this.model.getVolume());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        // r1 and r2 come from et_r1 and et_r2 in that order, so swapping the ids swaps the radii
        // passed to the model.
        this.model.setR1(readInput(ResourceIds.et_r1));
        this.model.setR2(readInput(ResourceIds.et_r2));
        this.model.setH(readInput(ResourceIds.et_h));
        return this.model.check();
    }

    @Override
    protected void init() {
        this.setTopBarTitle("圆台");
        this.setTitleViews((TextView) findViewById(ResourceIds.tv_unit_r1), (TextView) findViewById(ResourceIds.tv_unit_r2), (TextView) findViewById(ResourceIds.tv_unit_h), (TextView) findViewById(ResourceIds.tv_unit_l), (TextView) findViewById(ResourceIds.tv_unit_s), (TextView) findViewById(ResourceIds.tv_unit_s1), (TextView) findViewById(ResourceIds.tv_unit_v));
        this.setEditTexts((EditText) findViewById(ResourceIds.et_r1), (EditText) findViewById(ResourceIds.et_r2), (EditText) findViewById(ResourceIds.et_h));
        // The result views follow the same l, s, s1, v order as the last four units above.
        this.setResultViews((TextView) findViewById(ResourceIds.tv_l), (TextView) findViewById(ResourceIds.tv_s), (TextView) findViewById(ResourceIds.tv_s1), (TextView) findViewById(ResourceIds.tv_v));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }
}
