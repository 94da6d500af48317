/*
 * Trapezoid body screen. It reads five dimensions, a, a1, b, b1 and h, into a TrapezoidBodyModel,
 * and on a valid calculation shows the model's volume in a single result view. The base class
 * drives the order: init registers the views and binds the buttons. readInputs fills the model and
 * returns its check result, and only then does calculate run model.calc. Views are looked up once
 * by ResourceIds and kept in viewCache.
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
import tai.mengzhu.circle.entity.TrapezoidBodyModel;

public final class TrapezoidBodyActivity extends GeometricActivity2 {


    /**
     * Maps a view id to the view found for it; only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * A single model per screen, cleared and refilled on each calculate tap.
     */
    private final TrapezoidBodyModel model = new TrapezoidBodyModel();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_trapezoid_body;
    }


    /**
     * 执行计算
     */
    @Override
    protected boolean calculate() {
        // When calc fails, nothing on screen changes here; the base class then blanks the result
        // and shows the error tip.
        if (model.calc()) {
            ScrollView scrollView = (ScrollView) findCachedView(ResourceIds.scroll_view);
            TextView resultTitle = (TextView) findCachedView(ResourceIds.tv_result_title);
            // Scrolls so the result title sits at the top; its float y position is truncated to
            // whole pixels.
            scrollView.scrollTo(0, (int) resultTitle.getY());

            TextView volumeView = (TextView) findCachedView(ResourceIds.tv_v);
            volumeView.setText(model.getVolume());
            return true;
        }
        return false;
    }


    /**
     * 读取输入框，数据填充到模型对象
     */
    @Override
    protected boolean readInputs() {

        // Clearing first keeps values from an earlier tap from mixing with the new ones.
        model.clear();

        // An empty field counts as 0: a = "" gives 0.0 and a = "2.5" gives 2.5; other text goes
        // straight to parseDouble.
        model.setA(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_a))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_a))).getText().toString()));

        model.setA1(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_a1))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_a1))).getText().toString()));

        model.setB(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_b))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_b))).getText().toString()));

        model.setB1(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_b1))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_b1))).getText().toString()));

        model.setH(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_h))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_h))).getText().toString()));

        // A false result stops the click before calculate runs.
        return model.check();
    }


    /**
     * 初始化数据
     */
    @Override
    protected void init() {
        setTopBarTitle("梯形体");

        // Includes the volume unit label, tv_unit_v, so a unit switch also updates the result's
        // unit.
        TextView[] tvs = new TextView[6];
        tvs[0] = (TextView) (findCachedView(ResourceIds.tv_unit_a));
        tvs[1] = (TextView) (findCachedView(ResourceIds.tv_unit_a1));
        tvs[2] = (TextView) (findCachedView(ResourceIds.tv_unit_b));
        tvs[3] = (TextView) (findCachedView(ResourceIds.tv_unit_b1));
        tvs[4] = (TextView) (findCachedView(ResourceIds.tv_unit_h));
        tvs[5] = (TextView) (findCachedView(ResourceIds.tv_unit_v));
        setTitleViews(tvs);

        EditText[] ets = new EditText[5];
        ets[0] = (EditText) (findCachedView(ResourceIds.et_a));
        ets[1] = (EditText) (findCachedView(ResourceIds.et_a1));
        ets[2] = (EditText) (findCachedView(ResourceIds.et_b));
        ets[3] = (EditText) (findCachedView(ResourceIds.et_b1));
        ets[4] = (EditText) (findCachedView(ResourceIds.et_h));
        setEditTexts(ets);

        // The only result view, which reset clears and a failed calculation blanks.
        TextView[] tvs2 = new TextView[1];
        tvs2[0] = (TextView) (findCachedView(ResourceIds.tv_v));
        setResultViews(tvs2);

        // Bound after the title views and input fields are stored, because replaceUnit walks those
        // arrays.
        bindUnitView();
        bindCalcButton();
        bindResetButton();
    }

    /**
     * 按id查找控件，找到后缓存
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        // A missing view is not cached, so a later call looks it up again and may still return
        // null.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

}
