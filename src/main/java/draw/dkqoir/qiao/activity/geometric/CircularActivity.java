package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.CircularModel;
import tai.mengzhu.circle.entity.ScaleUtils;

/**
 * Circle screen: any one of radius, circumference and area gives the other two, written back into
 * their fields, and the diameter.
 */
public final class CircularActivity extends GeometricActivity2 {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final CircularModel model = new CircularModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_circular;
    }

    @Override
    protected boolean calculate() {
        if (this.model.calc()) {
            ((EditText) this.findCachedView(ResourceIds.et_r)).setText(ScaleUtils.scaleStr(this.model.getR(), 4));
            ((EditText) this.findCachedView(ResourceIds.et_p)).setText(ScaleUtils.scaleStr(this.model.getC(), 4));
            ((EditText) this.findCachedView(ResourceIds.et_s)).setText(ScaleUtils.scaleStr(this.model.getS(), 4));
            ((ScrollView) this.findCachedView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) this.findCachedView(ResourceIds.tv_result)).getY());
            ((TextView) this.findCachedView(ResourceIds.tv_d)).setText(this.model.getD());
            ((TextView) this.findCachedView(ResourceIds.tv_p)).setText(this.model.getCircumference());
            ((TextView) this.findCachedView(ResourceIds.tv_s)).setText(this.model.getArea());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        this.model.setR(this.read(ResourceIds.et_r));
        this.model.setC(this.read(ResourceIds.et_p));
        this.model.setS(this.read(ResourceIds.et_s));
        return this.model.check();
    }

    // An empty field counts as 0; other text that is not a number throws NumberFormatException.
    private double read(int id) {
        String input = ((EditText) this.findCachedView(id)).getText().toString();
        return Double.parseDouble(input.length() == 0 ? "0" : input);
    }

    @Override
    protected void init() {
        this.setTopBarTitle("圆");
        this.setTitleViews((TextView) this.findCachedView(ResourceIds.tv_unit_r), (TextView) this.findCachedView(ResourceIds.tv_unit_p), (TextView) this.findCachedView(ResourceIds.tv_unit_s), (TextView) this.findCachedView(ResourceIds.tv_unit_d), (TextView) this.findCachedView(ResourceIds.tv_unit_p1), (TextView) this.findCachedView(ResourceIds.tv_unit_s1));
        this.setEditTexts((EditText) this.findCachedView(ResourceIds.et_r), (EditText) this.findCachedView(ResourceIds.et_p), (EditText) this.findCachedView(ResourceIds.et_s));
        this.setResultViews((TextView) this.findCachedView(ResourceIds.tv_d), (TextView) this.findCachedView(ResourceIds.tv_p), (TextView) this.findCachedView(ResourceIds.tv_s));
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
