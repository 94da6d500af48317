/*
 * Wedge screen. It reads four dimensions, a, b, c and h, into a WedgeModel, and on a valid
 * calculation writes the model's volume to one result view. init stores five unit labels, the four
 * input fields and the result view, then binds the unit view and the two buttons. Each calculate
 * tap clears and refills the model in readInputs, checks it, and only then runs calc in calculate.
 * Views are looked up by ResourceIds and cached in viewCache.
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
import tai.mengzhu.circle.entity.WedgeModel;

public final class WedgeActivity extends GeometricActivity2 {


    /**
     * Maps a view id to its found view; only non-null lookups are kept.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * A single model per screen, reused across taps after clear.
     */
    private final WedgeModel model = new WedgeModel();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometric_wedge;
    }

    /**
     * 执行计算
     */
    @Override
    protected boolean calculate() {
        // When calc fails, the base class clears tv_v and shows the error tip.
        if (model.calc()) {
            ScrollView scrollView = (ScrollView) findCachedView(ResourceIds.scroll_view);
            TextView resultTitle = (TextView) findCachedView(ResourceIds.tv_result_title);
            // Brings the result title to the top of the scroll view; its y position is truncated
            // to int pixels.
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

        // Resets the model so fields from an earlier tap do not carry over.
        model.clear();

        // An empty field counts as 0: a = "" gives 0.0 and a = "4" gives 4.0; other text goes to
        // parseDouble unchanged.
        model.setA(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_a))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_a))).getText().toString()));

        model.setB(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_b))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_b))).getText().toString()));

        model.setC(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_c))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_c))).getText().toString()));

        model.setH(Double.parseDouble(TextUtils.isEmpty(((EditText) (findCachedView(ResourceIds.et_h))).getText().toString()) ? "0" : ((EditText) (findCachedView(ResourceIds.et_h))).getText().toString()));

        // Calculate runs only when this returns true.
        return model.check();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void init() {
        setTopBarTitle("楔体");

        TextView[] tvs = new TextView[5];
        tvs[0] = (TextView) (findCachedView(ResourceIds.tv_unit_a));
        tvs[1] = (TextView) (findCachedView(ResourceIds.tv_unit_b));
        tvs[2] = (TextView) (findCachedView(ResourceIds.tv_unit_c));
        tvs[3] = (TextView) (findCachedView(ResourceIds.tv_unit_h));
        // The volume label is included so a unit switch rewrites its unit as well.
        tvs[4] = (TextView) (findCachedView(ResourceIds.tv_unit_v));
        setTitleViews(tvs);

        EditText[] ets = new EditText[4];
        ets[0] = (EditText) (findCachedView(ResourceIds.et_a));
        ets[1] = (EditText) (findCachedView(ResourceIds.et_b));
        ets[2] = (EditText) (findCachedView(ResourceIds.et_c));
        ets[3] = (EditText) (findCachedView(ResourceIds.et_h));
        setEditTexts(ets);

        TextView[] tvs2 = new TextView[1];
        tvs2[0] = (TextView) (findCachedView(ResourceIds.tv_v));
        setResultViews(tvs2);

        // Bound after the title views and inputs are set, since replaceUnit iterates both arrays.
        bindUnitView();
        bindCalcButton();
        bindResetButton();
    }

    /**
     * 按id查找控件，找到后缓存
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        // A view that is not found is not cached and is looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

}
