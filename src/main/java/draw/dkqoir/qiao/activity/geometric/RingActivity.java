/*
 * Screen that reads three numeric inputs into a RingModel and shows four computed values.
 * readInputs clears the model, fills R1 from et_r, R from et_r1 and A from et_1a, and then returns
 * check(). calculate writes results only after calc() returns true. init hands seven unit views,
 * three inputs and four result views to the base class, then binds the unit, calculate and reset
 * handlers. findCachedView and its viewCache map serve every lookup in these methods.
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
import tai.mengzhu.circle.entity.RingModel;

public final class RingActivity
extends GeometricActivity2 {

    /**
     * Keyed by resource id, filled lazily by findCachedView and never cleared in this class.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private final RingModel model = new RingModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_ring;
    }

    @Override
    protected boolean calculate() {
        // When calc() is false the method returns without touching the result views. Otherwise the
        // scroll moves to tv_result's Y position, truncated to whole pixels.
        if (this.model.calc()) {
            ((ScrollView) this.findCachedView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) this.findCachedView(ResourceIds.tv_result)).getY());
            ((TextView) this.findCachedView(ResourceIds.tv_s)).setText(this.model.getArea());
            ((TextView) this.findCachedView(ResourceIds.tv_p)).setText(this.model.getCircumference());
            ((TextView) this.findCachedView(ResourceIds.tv_l)).setText(this.model.getL1());
            ((TextView) this.findCachedView(ResourceIds.tv_l1)).setText(this.model.getL());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() { 
        this.model.clear();
        String inputR1 = ((EditText) this.findCachedView(ResourceIds.et_r)).getText().toString();
        // Each blank field becomes 0 before parsing. Non-numeric text makes parseDouble throw
        // NumberFormatException, e.g. "2,5" with a comma fails while "2.5" gives 2.5.
        this.model.setR1(Double.parseDouble(inputR1.length() == 0 ? "0" : inputR1));
        String inputR = ((EditText) this.findCachedView(ResourceIds.et_r1)).getText().toString();
        this.model.setR(Double.parseDouble(inputR.length() == 0 ? "0" : inputR));
        String inputA = ((EditText) this.findCachedView(ResourceIds.et_1a)).getText().toString();
        this.model.setA(Double.parseDouble(inputA.length() == 0 ? "0" : inputA));
        // All three setters run before check(), so the check sees the values from this read.
        return this.model.check();
    }

    @Override
    protected void init() {
        this.setTopBarTitle("\u5706\u73af");
        this.setTitleViews((TextView) this.findCachedView(ResourceIds.tv_unit_r), (TextView) this.findCachedView(ResourceIds.tv_unit_r1), (TextView) this.findCachedView(ResourceIds.tv_unit_1a), (TextView) this.findCachedView(ResourceIds.tv_unit_s), (TextView) this.findCachedView(ResourceIds.tv_unit_p), (TextView) this.findCachedView(ResourceIds.tv_unit_l), (TextView) this.findCachedView(ResourceIds.tv_unit_l1));
        this.setEditTexts((EditText) this.findCachedView(ResourceIds.et_r), (EditText) this.findCachedView(ResourceIds.et_r1), (EditText) this.findCachedView(ResourceIds.et_1a));
        this.setResultViews((TextView) this.findCachedView(ResourceIds.tv_s), (TextView) this.findCachedView(ResourceIds.tv_p), (TextView) this.findCachedView(ResourceIds.tv_l), (TextView) this.findCachedView(ResourceIds.tv_l1));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }

    /**
     * Checks the cache first: a hit returns the stored view without calling findViewById, and on a
     * miss the view is stored only if one was found.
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
