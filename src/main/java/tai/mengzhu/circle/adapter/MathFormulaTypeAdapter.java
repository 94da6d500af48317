/*
 * Lists formula category names as plain text rows in the item_math_formula_type layout.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MathFormulaTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MathFormulaTypeAdapter() {
        super(R.layout.item_math_formula_type, null, 2, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item, item);
    }
}
