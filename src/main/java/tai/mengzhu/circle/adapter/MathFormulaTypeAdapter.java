package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import f.d.a.c.a.b;

/**
 * Each item is a formula type name shown as plain text in R.id.tv_item.
 */
public final class MathFormulaTypeAdapter extends b<String, BaseViewHolder> {

    public MathFormulaTypeAdapter() {
        super(R.layout.item_math_formula_type, null, 2, null);
    }

    @Override
    protected void K(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item, item);
    }
}
