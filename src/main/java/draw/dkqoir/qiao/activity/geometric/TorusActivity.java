/*
 * Screen that reads two radii into a TorusModel and shows area and volume. readInputs clears the
 * model, sets R1 from et_r and R2 from et_r1, then returns check(). calculate writes the area to
 * tv_s and the volume to tv_v and scrolls to tv_result, but only when calc() returns true. init
 * passes the volume view before the area view, both among the unit views and among the result
 * views it gives the base class.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.TorusModel;

public final class TorusActivity
extends GeometricActivity2 {

    public Map<Integer, View> viewCache = new LinkedHashMap();

    private final TorusModel model = new TorusModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_torus;
    }

    @Override
    protected boolean calculate() {
        // No result view changes when calc() is false.
        if (this.model.calc()) {
            ((ScrollView) this.findCachedView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) this.findCachedView(ResourceIds.tv_result)).getY());
            ((TextView) this.findCachedView(ResourceIds.tv_s)).setText(this.model.getArea());
            ((TextView) this.findCachedView(ResourceIds.tv_v)).setText(this.model.getVolume());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() { 
        this.model.clear();
        String inputR1 = ((EditText) this.findCachedView(ResourceIds.et_r)).getText().toString();
        // An empty field is replaced with "0", so parseDouble never sees an empty string; "1e2"
        // still parses, to 100.0.
        this.model.setR1(Double.parseDouble(inputR1.length() == 0 ? "0" : inputR1));
        String inputR2 = ((EditText) this.findCachedView(ResourceIds.et_r1)).getText().toString();
        this.model.setR2(Double.parseDouble(inputR2.length() == 0 ? "0" : inputR2));
        return this.model.check();
    }

    @Override
    protected void init() {
        this.setTopBarTitle("\u5706\u73af\u4f53");
        this.setTitleViews((TextView) this.findCachedView(ResourceIds.tv_unit_r), (TextView) this.findCachedView(ResourceIds.tv_unit_r1), (TextView) this.findCachedView(ResourceIds.tv_unit_v), (TextView) this.findCachedView(ResourceIds.tv_unit_s));
        this.setEditTexts((EditText) this.findCachedView(ResourceIds.et_r), (EditText) this.findCachedView(ResourceIds.et_r1));
        this.setResultViews((TextView) this.findCachedView(ResourceIds.tv_v), (TextView) this.findCachedView(ResourceIds.tv_s));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }

    /**
     * Looks the id up in the cache, falls back to findViewById and stores only non-null views.
     */
    public View findCachedView(int value) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(value);
        if (view == null) {
            view = this.findViewById(value);
            if (view == null) {
                view = null;
            } else {
                cache.put(value, view);
            }
        }
        return view;
    }
}
