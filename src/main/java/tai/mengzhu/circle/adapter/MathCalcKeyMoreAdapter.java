/*
 * Shows pairs of strings for the extra calculator keys, two text views per row. By default the
 * pairs come from HtmlTextHelper.getCalcKeyMore.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import tai.mengzhu.circle.util.HtmlTextHelper;

public final class MathCalcKeyMoreAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

    public MathCalcKeyMoreAdapter(List<String[]> data) {
        super(R.layout.item_math_calc_key_more, data);
    }

    public MathCalcKeyMoreAdapter() {
        this(HtmlTextHelper.INSTANCE.getCalcKeyMore());
    }

    @Override
    protected void convert(BaseViewHolder holder, String[] item) {
        // Element 1 goes to the first view and element 0 to the second, so every array needs at
        // least two entries. For example, {"x", "y"} shows "y" in tv_item1 and "x" in tv_item2.
        holder.setText(R.id.tv_item1, item[1]);
        holder.setText(R.id.tv_item2, item[0]);
    }
}
