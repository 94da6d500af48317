package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import f.d.a.c.a.b;

import tai.mengzhu.circle.util.HtmlTextHelper;

/**
 * The key labels always come from HtmlTextHelper.getCalcKeys(), one label per cell.
 */
public final class MathCalcKeyAdapter extends b<String, BaseViewHolder> {

    public MathCalcKeyAdapter() {
        super(R.layout.item_math_calc_key, HtmlTextHelper.INSTANCE.getCalcKeys());
    }

    @Override
    protected void K(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item, item);
    }
}
