/*
 * Reads a radius and two heights into a chamfer cylinder model, checks them, and after a
 * successful calculation scrolls to the result section and writes two areas and the volume. The
 * base class calls the hooks: init registers views and binds the unit, calculate and reset
 * buttons, readInputs fills the model, and calculate shows its output.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.ChamferCylinderModel;

/**
 * Obliquely cut cylinder: the radius and the shortest and longest generatrix give the lateral and
 * total areas and the volume.
 */
public final class ChamferCylinderActivity extends GeometricActivity2 {

    private final ChamferCylinderModel model = new ChamferCylinderModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_chamfer_cylinder;
    }

    @Override
    protected boolean calculate() {
        // Only a true calc updates the views; on false the earlier results stay and false is
        // returned.
        if (this.model.calc()) {
            ((ScrollView) findViewById(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findViewById(ResourceIds.tv_result)).getY());
            ((TextView) findViewById(ResourceIds.tv_s)).setText(this.model.getArea1());
            ((TextView) findViewById(ResourceIds.tv_s1)).setText(this.model.getArea2());
            ((TextView) findViewById(ResourceIds.tv_v)).setText(this.model.getVolume());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() {
        // The model is cleared before the three setters run, and check alone decides the return
        // value.
        this.model.clear();
        this.model.setR(readInput(ResourceIds.et_r));
        this.model.setH1(readInput(ResourceIds.et_h1));
        this.model.setH2(readInput(ResourceIds.et_h2));
        return this.model.check();
    }

    @Override
    protected void init() {
        this.setTopBarTitle("斜截圆柱");
        this.setTitleViews((TextView) findViewById(ResourceIds.tv_unit_r), (TextView) findViewById(ResourceIds.tv_unit_h1), (TextView) findViewById(ResourceIds.tv_unit_h2), (TextView) findViewById(ResourceIds.tv_unit_s), (TextView) findViewById(ResourceIds.tv_unit_s1), (TextView) findViewById(ResourceIds.tv_unit_v));
        this.setEditTexts((EditText) findViewById(ResourceIds.et_r), (EditText) findViewById(ResourceIds.et_h1), (EditText) findViewById(ResourceIds.et_h2));
        this.setResultViews((TextView) findViewById(ResourceIds.tv_s), (TextView) findViewById(ResourceIds.tv_s1), (TextView) findViewById(ResourceIds.tv_v));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }
}
