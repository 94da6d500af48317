package tai.mengzhu.circle.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tai.mengzhu.circle.util.ColorUtils;

import java.util.List;

/**
 * Swatch list over a list of colour ints; selectedPosition starts at 0.
 */
public final class ColorPaletteAdapter extends SelectableAdapter<Integer, BaseViewHolder> {
   public ColorPaletteAdapter(List<Integer> data) {
      super(R.layout.item_color, data);
      selectedPosition = 0;
   }

   protected void bindColorSwatch(BaseViewHolder holder, int item) {
      int position = getItemPosition(Integer.valueOf(item));
      View view = holder.getView(R.id.v_item);
      // the last entry gets the "more" background instead of its color
      if (position == getItemCount() - 1) {
         view.setBackgroundResource(R.drawable.bg_color_more);
      } else {
         view.setBackgroundColor(item);
      }
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // The swatch at selectedPosition gets a height from QMUIDisplayHelper.dp2px with 28, and every other swatch
      // uses 24.
      layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), (getItemPosition(Integer.valueOf(item)) == selectedPosition) ? 28 : 24);
      view.setLayoutParams(layoutParams);
   }

   @Override
   public void convert(BaseViewHolder holder, Integer item) {
      this.bindColorSwatch(holder, item.intValue());
   }

   // default-argument constructor: bit 0 of the mask selects the default color list
   public ColorPaletteAdapter(List list, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? ColorUtils.getPenColors() : list);
   }
}
