package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.ChamferCylinderModel;

/**
 * Obliquely cut cylinder: the radius and the shortest and longest generatrix give the lateral and
 * total areas and the volume.
 */
public final class ChamferCylinderActivity extends GeometricActivity2 {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final ChamferCylinderModel model = new ChamferCylinderModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_chamfer_cylinder;
    }

    @Override
    protected boolean calculate() {
        if (this.model.calc()) {
            ((ScrollView) this.findCachedView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) this.findCachedView(ResourceIds.tv_result)).getY());
            ((TextView) this.findCachedView(ResourceIds.tv_s)).setText(this.model.getArea1());
            ((TextView) this.findCachedView(ResourceIds.tv_s1)).setText(this.model.getArea2());
            ((TextView) this.findCachedView(ResourceIds.tv_v)).setText(this.model.getVolume());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        this.model.setR(this.read(ResourceIds.et_r));
        this.model.setH1(this.read(ResourceIds.et_h1));
        this.model.setH2(this.read(ResourceIds.et_h2));
        return this.model.check();
    }

    // An empty field counts as 0; other text that is not a number throws NumberFormatException.
    private double read(int id) {
        String input = ((EditText) this.findCachedView(id)).getText().toString();
        return Double.parseDouble(input.length() == 0 ? "0" : input);
    }

    @Override
    protected void init() {
        this.setTopBarTitle("斜截圆柱");
        this.setTitleViews((TextView) this.findCachedView(ResourceIds.tv_unit_r), (TextView) this.findCachedView(ResourceIds.tv_unit_h1), (TextView) this.findCachedView(ResourceIds.tv_unit_h2), (TextView) this.findCachedView(ResourceIds.tv_unit_s), (TextView) this.findCachedView(ResourceIds.tv_unit_s1), (TextView) this.findCachedView(ResourceIds.tv_unit_v));
        this.setEditTexts((EditText) this.findCachedView(ResourceIds.et_r), (EditText) this.findCachedView(ResourceIds.et_h1), (EditText) this.findCachedView(ResourceIds.et_h2));
        this.setResultViews((TextView) this.findCachedView(ResourceIds.tv_s), (TextView) this.findCachedView(ResourceIds.tv_s1), (TextView) this.findCachedView(ResourceIds.tv_v));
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
