/*
 * Shows each BjModel as a row, putting its title and content fields into the title and content
 * text views of bj_item.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.BjModel;

public class BjItemAdapter extends BaseQuickAdapter<BjModel, BaseViewHolder> {
   public BjItemAdapter() {
      super(R.layout.bj_item);
   }

   @Override
   protected void convert(BaseViewHolder holder, BjModel item) {
      holder.setText(R.id.title, item.title);
      holder.setText(R.id.content, item.content);
   }
}
