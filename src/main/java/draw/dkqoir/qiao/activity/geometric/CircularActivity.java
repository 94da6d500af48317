/*
 * Feeds the radius, circumference and area fields into a circle model. After a successful
 * calculation it rewrites all three fields with the computed values and fills the diameter,
 * circumference and area result views. readInputs has to run before calculate so that the model
 * holds the field values; calculate then updates both the inputs and the results.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.CircularModel;
import tai.mengzhu.circle.entity.ScaleUtils;

/**
 * Circle screen: any one of radius, circumference and area gives the other two, written back into
 * their fields, and the diameter.
 */
public final class CircularActivity extends GeometricActivity2 {

    private final CircularModel model = new CircularModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_circular;
    }

    @Override
    protected boolean calculate() {
        // The fields and the results change only when calc returns true.
        if (this.model.calc()) {
            ((EditText) findViewById(ResourceIds.et_r)).setText(ScaleUtils.scaleStr(this.model.getR(), 4));
            ((EditText) findViewById(ResourceIds.et_p)).setText(ScaleUtils.scaleStr(this.model.getC(), 4));
            ((EditText) findViewById(ResourceIds.et_s)).setText(ScaleUtils.scaleStr(this.model.getS(), 4));
            ((ScrollView) findViewById(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findViewById(ResourceIds.tv_result)).getY());
            ((TextView) findViewById(ResourceIds.tv_d)).setText(this.model.getD());
            ((TextView) findViewById(ResourceIds.tv_p)).setText(this.model.getCircumference());
            ((TextView) findViewById(ResourceIds.tv_s)).setText(this.model.getArea());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        this.model.setR(readInput(ResourceIds.et_r));
        // The circumference field's id is et_p and it feeds setC; the area field et_s feeds setS.
        this.model.setC(readInput(ResourceIds.et_p));
        this.model.setS(readInput(ResourceIds.et_s));
        return this.model.check();
    }

    @Override
    protected void init() {
        this.setTopBarTitle("圆");
        // The first three units belong to the inputs r, p and s, and the last three to the results
        // d, p1 and s1.
        this.setTitleViews((TextView) findViewById(ResourceIds.tv_unit_r), (TextView) findViewById(ResourceIds.tv_unit_p), (TextView) findViewById(ResourceIds.tv_unit_s), (TextView) findViewById(ResourceIds.tv_unit_d), (TextView) findViewById(ResourceIds.tv_unit_p1), (TextView) findViewById(ResourceIds.tv_unit_s1));
        this.setEditTexts((EditText) findViewById(ResourceIds.et_r), (EditText) findViewById(ResourceIds.et_p), (EditText) findViewById(ResourceIds.et_s));
        this.setResultViews((TextView) findViewById(ResourceIds.tv_d), (TextView) findViewById(ResourceIds.tv_p), (TextView) findViewById(ResourceIds.tv_s));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }
}
