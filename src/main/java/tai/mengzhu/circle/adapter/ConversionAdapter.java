/*
 * Shows the fourteen conversion icons from DrawResources as a list of images, each cell set from
 * the item's mipmap id.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ConversionAdapter extends BaseQuickAdapter {
   public ConversionAdapter() {
      super(R.layout.item_conversion, DrawResources.INSTANCE.getConversionIcons());
   }

   protected void bindImage(BaseViewHolder holder, int item) {
      holder.setImageResource(R.id.iv_item, item);
   }

   @Override
   public void convert(BaseViewHolder holder, Object item) {
      // The adapter is raw, so items arrive as Object and are unboxed through Number.
      bindImage(holder, ((Number) item).intValue());
   }
}
