package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

/**
 * Swatches over the 30-entry palette in DrawResources; selectedPosition starts at 0.
 */
public final class SketchpadColorAdapter extends SelectableAdapter {
   public SketchpadColorAdapter() {
      super(R.layout.item_sketchpad_text_color, DrawResources.INSTANCE.getColorPalette());
      selectedPosition = 0;
   }

   protected void bindColorItem(BaseViewHolder holder, int item) {
      holder.setBackgroundColor(R.id.v_item, item);
      ImageView ivItem = ((ImageView) holder.getViewOrNull(R.id.iv_item));
      if (ivItem != null) {
         // The check mark shows only when selectedPosition equals getItemPosition of this colour, and it is
         // tinted with the swatch colour itself.
         ivItem.setVisibility(selectedPosition== getItemPosition(Integer.valueOf(item)) ? View.VISIBLE : View.GONE);
      }
      if (ivItem != null) {
         ivItem.setColorFilter(item);
      }
   }

   @Override
   public void convert(BaseViewHolder holder, Object item) {
      this.bindColorItem(holder, ((Number)item).intValue());
   }
}
