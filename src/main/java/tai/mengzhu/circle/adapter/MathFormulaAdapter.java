/*
 * Shows formula images, one per string source, in the item_math_formula layout, loading each one
 * with Glide.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MathFormulaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MathFormulaAdapter() {
        super(R.layout.item_math_formula, null, 2, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // There is no placeholder, unlike HomeImageAdapter, so the view stays empty until loading
        // finishes. getView expects iv_item to exist in the layout.
        com.bumptech.glide.Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.iv_item));
    }
}
