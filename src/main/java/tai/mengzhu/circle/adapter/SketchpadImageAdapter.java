/*
 * Shows the twenty sketchpad icons from DrawResources in a selectable list and marks the chosen
 * one with a second image.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

public final class SketchpadImageAdapter extends SelectableAdapter<Integer, BaseViewHolder> {
   public SketchpadImageAdapter() {
      super(R.layout.item_sketchpad, DrawResources.INSTANCE.getSketchpadIcons());
      // -1 means no icon starts selected, so every iv_item2 stays hidden until selectItem picks
      // one.
      selectedPosition = -1;
   }

   protected void bindImageItem(BaseViewHolder holder, int item) {
      holder.setImageResource(R.id.iv_item1, item);
      // iv_item2 is shown only when selectedPosition equals getItemPosition of the boxed icon id.
      holder.setVisible(R.id.iv_item2,  selectedPosition== getItemPosition(Integer.valueOf(item)));
   }

   @Override
   public void convert(BaseViewHolder holder, Integer item ) {
      this.bindImageItem(holder, item.intValue());
   }
}
