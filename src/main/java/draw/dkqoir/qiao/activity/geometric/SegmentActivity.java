/*
 * Screen that reads r and h into a SegmentModel and shows two results, area in tv_s and volume in
 * tv_v. readInputs clears the model, sets both values and returns check(). calculate fills the two
 * views and scrolls to tv_result only when calc() returns true. init registers four unit views,
 * two inputs and two result views with the base class and binds its handlers, finding every view
 * through the shared viewCache.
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
import tai.mengzhu.circle.entity.SegmentModel;

public final class SegmentActivity
extends GeometricActivity2 {

    public Map<Integer, View> viewCache = new LinkedHashMap();

    private final SegmentModel model = new SegmentModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_segment;
    }

    @Override
    protected boolean calculate() {
        // When calc() is false the earlier results stay on screen and the method returns false.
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
        String inputR = ((EditText) this.findCachedView(ResourceIds.et_r)).getText().toString();
        // Blank input maps to 0, e.g. an empty et_h sets h to 0.0; any other text that cannot be
        // parsed throws NumberFormatException out of this method.
        this.model.setR(Double.parseDouble(inputR.length() == 0 ? "0" : inputR));
        String inputH = ((EditText) this.findCachedView(ResourceIds.et_h)).getText().toString();
        this.model.setH(Double.parseDouble(inputH.length() == 0 ? "0" : inputH));
        // check() runs only after both setters, so it sees r and h from this read.
        return this.model.check();
    }

    @Override
    protected void init() {
        this.setTopBarTitle("\u7403\u7f3a");
        this.setTitleViews((TextView) this.findCachedView(ResourceIds.tv_unit_r), (TextView) this.findCachedView(ResourceIds.tv_unit_h), (TextView) this.findCachedView(ResourceIds.tv_unit_s), (TextView) this.findCachedView(ResourceIds.tv_unit_v));
        this.setEditTexts((EditText) this.findCachedView(ResourceIds.et_r), (EditText) this.findCachedView(ResourceIds.et_h));
        this.setResultViews((TextView) this.findCachedView(ResourceIds.tv_s), (TextView) this.findCachedView(ResourceIds.tv_v));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }

    /**
     * A null lookup is returned but never stored, so the map holds only views that exist.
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
