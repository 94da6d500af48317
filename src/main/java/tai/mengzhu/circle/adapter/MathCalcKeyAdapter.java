/*
 * Shows the calculator key labels from HtmlTextHelper.getCalcKeys, one string for each cell of the
 * item_math_calc_key layout.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.util.HtmlTextHelper;

public final class MathCalcKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MathCalcKeyAdapter() {
        super(R.layout.item_math_calc_key, HtmlTextHelper.INSTANCE.getCalcKeys());
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The string is used as the key's label unchanged.
        holder.setText(R.id.tv_item, item);
    }
}
