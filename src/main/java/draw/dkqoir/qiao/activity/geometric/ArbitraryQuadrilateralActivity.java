package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.ArbitraryQuadrilateralModel;

/**
 * Quadrilateral screen: four sides in turn and two opposite angles give the area and perimeter.
 */
public final class ArbitraryQuadrilateralActivity extends GeometricActivity2 {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final ArbitraryQuadrilateralModel model = new ArbitraryQuadrilateralModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_arbitrary_quadrilateral;
    }

    @Override
    protected boolean calculate() {
        if (this.model.calc()) {
            ((ScrollView) this.findCachedView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) this.findCachedView(ResourceIds.tv_result)).getY());
            ((TextView) this.findCachedView(ResourceIds.tv_s)).setText(this.model.getArea());
            ((TextView) this.findCachedView(ResourceIds.tv_p)).setText(this.model.getCircumference());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        this.model.setA(this.read(ResourceIds.et_a));
        this.model.setB(this.read(ResourceIds.et_b));
        this.model.setC(this.read(ResourceIds.et_c));
        this.model.setD(this.read(ResourceIds.et_d));
        this.model.setDA(this.read(ResourceIds.et_1a));
        this.model.setDC(this.read(ResourceIds.et_1b));
        return this.model.check();
    }

    // An empty field counts as 0; other text that is not a number throws NumberFormatException.
    private double read(int id) {
        String input = ((EditText) this.findCachedView(id)).getText().toString();
        return Double.parseDouble(input.length() == 0 ? "0" : input);
    }

    @Override
    protected void init() {
        this.setTopBarTitle("任意四边形");
        this.setTitleViews((TextView) this.findCachedView(ResourceIds.tv_unit_a), (TextView) this.findCachedView(ResourceIds.tv_unit_b), (TextView) this.findCachedView(ResourceIds.tv_unit_c), (TextView) this.findCachedView(ResourceIds.tv_unit_d), (TextView) this.findCachedView(ResourceIds.tv_unit_1a), (TextView) this.findCachedView(ResourceIds.tv_unit_1b), (TextView) this.findCachedView(ResourceIds.tv_unit_s), (TextView) this.findCachedView(ResourceIds.tv_unit_p));
        this.setEditTexts((EditText) this.findCachedView(ResourceIds.et_a), (EditText) this.findCachedView(ResourceIds.et_b), (EditText) this.findCachedView(ResourceIds.et_c), (EditText) this.findCachedView(ResourceIds.et_d), (EditText) this.findCachedView(ResourceIds.et_1a), (EditText) this.findCachedView(ResourceIds.et_1b));
        this.setResultViews((TextView) this.findCachedView(ResourceIds.tv_s), (TextView) this.findCachedView(ResourceIds.tv_p));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }

    public View findCachedView(int value) {
        View view = this.viewCache.get(value);
        if (view == null) {
            view = this.findViewById(value);
            if (view != null) {
                this.viewCache.put(value, view);
            }
        }
        return view;
    }
}
