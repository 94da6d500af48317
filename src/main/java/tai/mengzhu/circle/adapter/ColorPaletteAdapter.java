package tai.mengzhu.circle.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import f.j.a.p.f_2;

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
      int position = b0(Integer.valueOf(item));
      View view = holder.getView(R.id.v_item);
      // the last entry gets the "more" background instead of its color
      if (position == getItemCount() - 1) {
         view.setBackgroundResource(R.drawable.bg_color_more);
      } else {
         view.setBackgroundColor(item);
      }
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // The swatch at selectedPosition gets a height from f_2.a with 28, and every other swatch
      // uses 24.
      layoutParams.height = f_2.a(R(), (b0(Integer.valueOf(item)) == selectedPosition) ? 28 : 24);
      view.setLayoutParams(layoutParams);
   }

   @Override
   public void K(BaseViewHolder holder, Integer item) {
      this.bindColorSwatch(holder, item.intValue());
   }

   // default-argument constructor: bit 0 of the mask selects the default color list
   public ColorPaletteAdapter(List list, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? ColorUtils.getColor2() : list);
   }
}
