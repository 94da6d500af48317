/*
 * Screen that reads two numeric inputs into a RectangleModel and writes the model's results into
 * text views. readInputs clears the model, sets a and b from et_a and et_b, and returns check().
 * calculate runs calc() and, only when it returns true, scrolls to the result block and fills five
 * result views. init registers the unit, input and result views with the base class and then binds
 * its unit, calculate and reset handlers. Every view lookup in these methods goes through
 * findCachedView and the viewCache map it fills.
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
import tai.mengzhu.circle.entity.RectangleModel;

public final class RectangleActivity
extends GeometricActivity2 {

    /**
     * Maps a view id to the view found for it; only non-null lookups are stored, so each existing
     * id costs one findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private final RectangleModel model = new RectangleModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_rectangle;
    }

    @Override
    protected boolean calculate() {
        // When calc() is false nothing is written, so the result views keep whatever they showed
        // before. getY() is a float in pixels and the int cast truncates it, e.g. 412.7 scrolls to
        // 412.
        if (this.model.calc()) {
            ((ScrollView) this.findCachedView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) this.findCachedView(ResourceIds.tv_result)).getY());
            ((TextView) this.findCachedView(ResourceIds.tv_s)).setText(this.model.getArea());
            ((TextView) this.findCachedView(ResourceIds.tv_p)).setText(this.model.getCircumference());
            ((TextView) this.findCachedView(ResourceIds.tv_q)).setText(this.model.getDiagonal());
            ((TextView) this.findCachedView(ResourceIds.tv_1a)).setText(String.valueOf(this.model.getDA()));
            ((TextView) this.findCachedView(ResourceIds.tv_1b)).setText(String.valueOf(this.model.getDB()));
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        String inputA = ((EditText) this.findCachedView(ResourceIds.et_a)).getText().toString();
        // An empty field is read as 0 instead of going to parseDouble, which throws
        // NumberFormatException on an empty string; text such as "abc" or a lone "." still throws
        // here.
        this.model.setA(Double.parseDouble(inputA.length() == 0 ? "0" : inputA));
        String inputB = ((EditText) this.findCachedView(ResourceIds.et_b)).getText().toString();
        this.model.setB(Double.parseDouble(inputB.length() == 0 ? "0" : inputB));
        // The caller gets check()'s result; calc() is not run here.
        return this.model.check();
    }

    @Override
    protected void init() {
        this.setTopBarTitle("\u957f\u65b9\u5f62");
        this.setTitleViews((TextView) this.findCachedView(ResourceIds.tv_unit_a), (TextView) this.findCachedView(ResourceIds.tv_unit_b), (TextView) this.findCachedView(ResourceIds.tv_unit_s), (TextView) this.findCachedView(ResourceIds.tv_unit_p), (TextView) this.findCachedView(ResourceIds.tv_unit_q), (TextView) this.findCachedView(ResourceIds.tv_unit_1a), (TextView) this.findCachedView(ResourceIds.tv_unit_1b));
        this.setEditTexts((EditText) this.findCachedView(ResourceIds.et_a), (EditText) this.findCachedView(ResourceIds.et_b));
        this.setResultViews((TextView) this.findCachedView(ResourceIds.tv_s), (TextView) this.findCachedView(ResourceIds.tv_p), (TextView) this.findCachedView(ResourceIds.tv_q), (TextView) this.findCachedView(ResourceIds.tv_1a), (TextView) this.findCachedView(ResourceIds.tv_1b));
        this.bindUnitView();
        this.bindCalcButton();
        this.bindResetButton();
    }

    /**
     * Returns the view for the id, or null when the current layout has none; a null result is not
     * cached, so a later call searches again.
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
