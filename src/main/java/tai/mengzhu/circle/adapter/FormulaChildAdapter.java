/*
 * Lists formula child titles, colouring the selected one blue and the rest black.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import tai.mengzhu.circle.entity.FormulaChild;

public final class FormulaChildAdapter extends SelectableAdapter<FormulaChild, BaseViewHolder> {
   public FormulaChildAdapter() {
      super(R.layout.item_formula_child);
   }

   @Override
   protected void convert(BaseViewHolder holder, FormulaChild item) {
      TextView tvItem = ((TextView) holder.getView(R.id.tv_item));
      tvItem.setText(item.getTitle());
      // selectedPosition is not set in this class and starts at 0, so the first row is highlighted
      // until selectItem changes it and rebinds both rows.
      tvItem.setTextColor( selectedPosition== getItemPosition(item) ? Color.parseColor("#009FF5") : Color.BLACK);
   }
}
