/*
 * Reads six numbers from edit texts into one quadrilateral model, checks them, and after a
 * successful calculation shows the area and perimeter and scrolls to them. The base class drives
 * the screen through the overridden hooks: getLayoutId gives the layout, init registers views and
 * binds the unit, calculate and reset buttons, readInputs fills and checks the model, and
 * calculate shows its output. The same model instance serves every calculation on this screen.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.ArbitraryQuadrilateralModel;

/**
 * Quadrilateral screen: four sides in turn and two opposite angles give the area and perimeter.
 */
public final class ArbitraryQuadrilateralActivity extends GeometricActivity2 {

    /**
     * Reused for every run, which is why readInputs clears it before setting fresh values.
     */
    private final ArbitraryQuadrilateralModel model = new ArbitraryQuadrilateralModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_arbitrary_quadrilateral;
    }

    @Override
    protected boolean calculate() {
        // When calc returns false no view is touched, so the previous results stay on screen and
        // false is returned.
        if (this.model.calc()) {
            ((ScrollView) findViewById(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findViewById(ResourceIds.tv_result)).getY());
            ((TextView) findViewById(ResourceIds.tv_s)).setText(this.model.getArea());
            ((TextView) findViewById(ResourceIds.tv_p)).setText(this.model.getCircumference());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        this.model.setA(readInput(ResourceIds.et_a));
        this.model.setB(readInput(ResourceIds.et_b));
        this.model.setC(readInput(ResourceIds.et_c));
        this.model.setD(readInput(ResourceIds.et_d));
        // The two angle fields feed setDA and setDC, whose names do not match the ids et_1a and
        // et_1b.
        this.model.setDA(readInput(ResourceIds.et_1a));
        this.model.setDC(readInput(ResourceIds.et_1b));
        // The verdict of check is the result; calc is not called here.
        return this.model.check();
    }

    @Override
    protected void init() {
        this.setTopBarTitle("任意四边形");
        // Units are passed inputs first, four sides and two angles, then the two results, s and p.
        this.setTitleViews((TextView) findViewById(ResourceIds.tv_unit_a), (TextView) findViewById(ResourceIds.tv_unit_b), (TextView) findViewById(ResourceIds.tv_unit_c), (TextView) findViewById(ResourceIds.tv_unit_d), (TextView) findViewById(ResourceIds.tv_unit_1a), (TextView) findViewById(ResourceIds.tv_unit_1b), (TextView) findViewById(ResourceIds.tv_unit_s), (TextView) findViewById(ResourceIds.tv_unit_p));
        this.setEditTexts((EditText) findViewById(ResourceIds.et_a), (EditText) findViewById(ResourceIds.et_b), (EditText) findViewById(ResourceIds.et_c), (EditText) findViewById(ResourceIds.et_d), (EditText) findViewById(ResourceIds.et_1a), (EditText) findViewById(ResourceIds.et_1b));
        this.setResultViews((TextView) findViewById(ResourceIds.tv_s), (TextView) findViewById(ResourceIds.tv_p));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }
}
