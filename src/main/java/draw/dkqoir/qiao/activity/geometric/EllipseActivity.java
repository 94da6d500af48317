/*
 * Ellipse calculator built on GeometricActivity2, where two semi-axis fields feed an EllipseModel
 * whose results are area, circumference and focal length. readInputs clears and refills the model
 * and returns its check. calculate runs the model and, on success, writes the three results and
 * scrolls them into view. init hands the unit labels, input fields and result views to the base
 * class, then binds its unit, calculate and reset buttons.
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
import tai.mengzhu.circle.entity.EllipseModel;

public final class EllipseActivity extends GeometricActivity2 {

    /**
     * Id-to-view map filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * One model is reused for every calculation; readInputs clears it first so values from an
     * earlier attempt do not linger.
     */
    private final EllipseModel model = new EllipseModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_ellipse;
    }

    @Override
    protected boolean calculate() {
        // When calc fails, nothing is scrolled or written, so earlier results stay on screen and
        // false is returned. On success, the scroll view moves to the result label's y offset
        // before the three values are set.
        if (model.calc()) {
            ((ScrollView) findCachedView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findCachedView(ResourceIds.tv_result_label)).getY());
            ((TextView) findCachedView(ResourceIds.tv_s)).setText(model.getArea());
            ((TextView) findCachedView(ResourceIds.tv_p)).setText(model.getCircumference());
            ((TextView) findCachedView(ResourceIds.tv_f)).setText(model.getFocalLength());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readInputs() {
        model.clear();
        // An empty field is parsed as "0", so a blank a gives 0.0 instead of a
        // NumberFormatException. Any other text is parsed as is; for example, "3.5" gives 3.5.
        model.setA(Double.parseDouble((((EditText) findCachedView(ResourceIds.et_a)).getText().toString().length() == 0 ?
                "0" : ((EditText) findCachedView(ResourceIds.et_a)).getText().toString())));//长半轴
        model.setB(Double.parseDouble((((EditText) findCachedView(ResourceIds.et_b)).getText().toString()).length() == 0 ?
                "0" : ((EditText) findCachedView(ResourceIds.et_b)).getText().toString()));//短半轴

        return model.check();
    }

    @Override
    protected void init() {
        setTopBarTitle("椭圆");

        // Unit labels go in the order a, b, area, perimeter, focal length, and the result views
        // below follow the same s, p, f order.
        setTitleViews(new TextView[]{
                ((TextView) findCachedView(ResourceIds.tv_unit_a)),
                ((TextView) findCachedView(ResourceIds.tv_unit_b)),
                ((TextView) findCachedView(ResourceIds.tv_unit_s)),
                ((TextView) findCachedView(ResourceIds.tv_unit_p)),
                ((TextView) findCachedView(ResourceIds.tv_unit_f))
        });

        setEditTexts(new EditText[]{
                ((EditText) findCachedView(ResourceIds.et_a)),
                ((EditText) findCachedView(ResourceIds.et_b))
        });

        setResultViews(new TextView[]{((TextView) findCachedView(ResourceIds.tv_s)),
                ((TextView) findCachedView(ResourceIds.tv_p)),
                ((TextView) findCachedView(ResourceIds.tv_f))});

        bindUnitView();
        bindCalcButton();
        bindResetButton();
    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // A null lookup is not stored, so a later call tries findViewById again.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

}
