/*
 * Triangle region screen. It reads six numbers, x1, y1, x2, y2, x3 and y3, into a
 * TriangleRegionModel, and on success shows the model's area in one result view. Calculate taps
 * run readInputs and then calculate through the base class, and reset clears the six fields and
 * the result. No unit view and no title views are registered, so no unit switch is wired on this
 * screen. Views are cached by ResourceIds id in viewCache.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.entity.TriangleRegionModel;

public final class TriangleRegionActivity extends GeometricActivity2 {


    /**
     * Maps a view id to its found view; null lookups are not stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * A single model per screen, cleared and refilled on each calculate tap.
     */
    private final TriangleRegionModel model = new TriangleRegionModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_triangle_region;
    }

    /**
     * 执行计算
     */
    @Override
    protected boolean calculate() {
        // On failure, nothing is changed here; the base class blanks the area view and shows the
        // error tip.
        if (model.calc()) {
            ScrollView scrollView = (ScrollView) findCachedView(ResourceIds.scroll_view);
            TextView resultTitle = (TextView) findCachedView(ResourceIds.tv_result_title);
            // Brings the result title to the top of the scroll view, using its y position
            // truncated to an int.
            scrollView.scrollTo(0, (int) resultTitle.getY());
            //结果
            TextView areaView = (TextView) findCachedView(ResourceIds.tv_s);
            areaView.setText(model.getArea());
            return true;
        }
        return false;
    }

    /**
     * 读取输入框，数据填充到模型对象
     */
    @Override
    protected boolean readInputs() {
        // Clearing first keeps values from the previous tap out of this run.
        model.clear();
        // An empty field reads as 0: x1 = "" gives 0.0 and x1 = "-3" gives -3.0; any other text is
        // passed unchanged to parseDouble.
        model.setX1(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_x1))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_x1))).getText().toString()));

        model.setY1(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_y1))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_y1))).getText().toString()));

        model.setX2(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_x2))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_x2))).getText().toString()));

        model.setY2(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_y2))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_y2))).getText().toString()));

        model.setX3(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_x3))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_x3))).getText().toString()));

        model.setY3(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_y3))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_y3))).getText().toString()));

        // A false check ends the click without running calculate.
        return model.check();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void init() {
        setTopBarTitle("三个顶尖的三角区");

        EditText[] ets = new EditText[6];
        ets[0] = (EditText) (findCachedView(ResourceIds.et_x1));
        ets[1] = (EditText) (findCachedView(ResourceIds.et_y1));
        ets[2] = (EditText) (findCachedView(ResourceIds.et_x2));
        ets[3] = (EditText) (findCachedView(ResourceIds.et_y2));
        ets[4] = (EditText) (findCachedView(ResourceIds.et_x3));
        ets[5] = (EditText) (findCachedView(ResourceIds.et_y3));
        // All six inputs are registered so reset clears each of them.
        setEditTexts(ets);

        TextView[] textViews = new TextView[1];
        textViews[0] = (TextView) (findCachedView(ResourceIds.tv_s));
        setResultViews(textViews);

        // Only calculate and reset are bound here; setTitleViews is never called, so a unit view
        // would have no titles to update.
        bindCalcButton();
        bindResetButton();
    }

    /**
     * 按id查找控件，找到后缓存
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        // Looks the view up again on every call until it is found, then serves it from the cache.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
