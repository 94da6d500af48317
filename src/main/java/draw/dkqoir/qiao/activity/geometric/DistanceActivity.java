/*
 * Calculator for the distance between two points: the coordinates x1, y1, x2 and y2 from four
 * fields go into a DistanceModel, and a successful calc() writes getD() into one result view.
 * readInputs() clears the model, sets the four coordinates, and returns check(). calculate() runs
 * calc(), scrolls to the result header and shows the distance. init() registers the inputs and the
 * result view, then binds only the calculate and reset controls; unlike the shape screens, it
 * makes no setTitleViews or bindUnitView call.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.DistanceModel;

/**
 * 两点之间距离
 */
public final class DistanceActivity extends GeometricActivity2 {
    /**
     * Views cached by resource id; entries are added only for lookups that found a view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * One model reused for each calculation and cleared before the coordinates are set again.
     */
    private final DistanceModel model = new DistanceModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_distance;
    }

    @Override
    protected boolean calculate() {
        // A failed calc() returns false with the screen unchanged. Otherwise the scroll offset is
        // the result header's Y cast to int (50.5 becomes 50).
        if (!this.model.calc()) {
            return false;
        }
        ((ScrollView) findView(ResourceIds.scroll_view)).scrollTo(0, (int) ((TextView) findView(ResourceIds.tv_result)).getY());
        ((TextView) findView(ResourceIds.tv_d)).setText(this.model.getD());
        return true;
    }

    @Override
    protected boolean readInputs() {
        this.model.clear();
        String x1Text = ((EditText) findView(ResourceIds.et_x1)).getText().toString();
        // An empty coordinate counts as "0", so leaving y1 blank places the first point on y = 0.
        // Text such as "-" makes parseDouble throw NumberFormatException.
        this.model.setX1(Double.parseDouble(x1Text.length() == 0 ? "0" : x1Text));
        String y1Text = ((EditText) findView(ResourceIds.et_y1)).getText().toString();
        this.model.setY1(Double.parseDouble(y1Text.length() == 0 ? "0" : y1Text));
        String x2Text = ((EditText) findView(ResourceIds.et_x2)).getText().toString();
        this.model.setX2(Double.parseDouble(x2Text.length() == 0 ? "0" : x2Text));
        String y2Text = ((EditText) findView(ResourceIds.et_y2)).getText().toString();
        this.model.setY2(Double.parseDouble(y2Text.length() == 0 ? "0" : y2Text));
        // The result of check() on the four coordinates decides the return value.
        return this.model.check();
    }

    @Override
    protected void init() {
        setTopBarTitle("两点之间的距离");
        // Input fields in the order x1, y1, x2, y2, matching the read order in readInputs().
        EditText[] editTextArr = new EditText[4];
        EditText et_x1 = (EditText) findView(ResourceIds.et_x1);
        // A missing id fails here at setup, with the view's name in the message.
        Intrinsics.checkNotNullExpressionValue(et_x1, "et_x1");
        editTextArr[0] = et_x1;
        EditText et_y1 = (EditText) findView(ResourceIds.et_y1);
        Intrinsics.checkNotNullExpressionValue(et_y1, "et_y1");
        editTextArr[1] = et_y1;
        EditText et_x2 = (EditText) findView(ResourceIds.et_x2);
        Intrinsics.checkNotNullExpressionValue(et_x2, "et_x2");
        editTextArr[2] = et_x2;
        EditText et_y2 = (EditText) findView(ResourceIds.et_y2);
        Intrinsics.checkNotNullExpressionValue(et_y2, "et_y2");
        editTextArr[3] = et_y2;
        setEditTexts(editTextArr);
        TextView[] textViewArr = new TextView[1];
        TextView tv_d = (TextView) findView(ResourceIds.tv_d);
        Intrinsics.checkNotNullExpressionValue(tv_d, "tv_d");
        textViewArr[0] = tv_d;
        setResultViews(textViewArr);
        bindCalcButton();
        bindResetButton();
    }

    public View findView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // A miss searches the view hierarchy. A hit is stored, and a null result is returned
        // without being stored.
        if (view == null) {
            view = findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(i, view);
        }
        return view;
    }
}
