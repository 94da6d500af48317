package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.CircularTruncatedConeModel;

/**
 * Frustum of a cone: the two radii and the height give the slant height, the lateral and total
 * areas and the volume.
 */
public final class CircularTruncatedConeActivity extends GeometricActivity2 {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final CircularTruncatedConeModel model = new CircularTruncatedConeModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_circular_truncated_cone;
    }

    @Override
    protected boolean calculate() {
        if (this.model.calc()) {
            ((ScrollView) this.findCachedView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) this.findCachedView(ResourceIds.tv_result)).getY());
            ((TextView) this.findCachedView(ResourceIds.tv_l)).setText(this.model.getL());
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
        this.model.setR1(this.read(ResourceIds.et_r1));
        this.model.setR2(this.read(ResourceIds.et_r2));
        this.model.setH(this.read(ResourceIds.et_h));
        return this.model.check();
    }

    // An empty field counts as 0; other text that is not a number throws NumberFormatException.
    private double read(int id) {
        String input = ((EditText) this.findCachedView(id)).getText().toString();
        return Double.parseDouble(input.length() == 0 ? "0" : input);
    }

    @Override
    protected void init() {
        this.setTopBarTitle("圆台");
        this.setTitleViews((TextView) this.findCachedView(ResourceIds.tv_unit_r1), (TextView) this.findCachedView(ResourceIds.tv_unit_r2), (TextView) this.findCachedView(ResourceIds.tv_unit_h), (TextView) this.findCachedView(ResourceIds.tv_unit_l), (TextView) this.findCachedView(ResourceIds.tv_unit_s), (TextView) this.findCachedView(ResourceIds.tv_unit_s1), (TextView) this.findCachedView(ResourceIds.tv_unit_v));
        this.setEditTexts((EditText) this.findCachedView(ResourceIds.et_r1), (EditText) this.findCachedView(ResourceIds.et_r2), (EditText) this.findCachedView(ResourceIds.et_h));
        this.setResultViews((TextView) this.findCachedView(ResourceIds.tv_l), (TextView) this.findCachedView(ResourceIds.tv_s), (TextView) this.findCachedView(ResourceIds.tv_s1), (TextView) this.findCachedView(ResourceIds.tv_v));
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
