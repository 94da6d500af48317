/*
 * Binds formula entries to one of two row layouts chosen by each item's type: 0 for a section
 * title, 1 for a formula image with an optional caption.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import tai.mengzhu.circle.entity.MultiFormula;

public final class MultiFormulaAdapter extends BaseMultiItemQuickAdapter<MultiFormula, BaseViewHolder> {
   public MultiFormulaAdapter() {
      super(null, 1, null);
      this.addItemType(0, R.layout.item_formula_title);
      this.addItemType(1, R.layout.item_formula_item);
   }

   @Override
   protected void convert(BaseViewHolder holder, MultiFormula item) {
      int itemType = item.getItemType();
      boolean titleEmpty = false;
      boolean notFirst = false;
      if (itemType == 0) {
         holder.setText(R.id.tv_item1, item.getTitle());
         if (getItemPosition(item) != 0) {
            notFirst = true;
         }

         // tv_item2 is visible only on the title where getItemPosition gives 0.
         holder.setVisible(R.id.tv_item2, !notFirst);
      } else {
         holder.setText(R.id.tv_item, item.getTitle());
         boolean hideTitle = titleEmpty;
         // getTitle must not be null here. An empty title hides the caption with GONE, so it takes
         // no space.
         if (item.getTitle().length() == 0) {
            hideTitle = true;
         }

         holder.setGone(R.id.tv_item, hideTitle);
         Glide.with(getContext()).load("file:///android_asset/" + item.getImg()).override(Integer.MAX_VALUE).into((ImageView)holder.getView(R.id.iv_item));
         // The blur overlay and the tip are shown together, only for items whose getBlur is true.
         holder.setGone(R.id.blur_view, !item.getBlur());
         holder.setGone(R.id.tv_tip, !item.getBlur());
         ((TextView)holder.getView(R.id.tv_tip)).getPaint().setUnderlineText(true);
      }

   }
}
