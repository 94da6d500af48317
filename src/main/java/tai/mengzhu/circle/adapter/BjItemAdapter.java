package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import f.d.a.c.a.b;

import tai.mengzhu.circle.entity.BjModel;

/**
 * Binds the title and content fields directly to text. Unlike the other adapters, this class is
 * not final.
 */
public class BjItemAdapter extends b<BjModel, BaseViewHolder> {
   public BjItemAdapter() {
      super(R.layout.bj_item);
   }

   @Override
   protected void K(BaseViewHolder holder, BjModel item) {
      holder.setText(R.id.title, item.title);
      holder.setText(R.id.content, item.content);
   }
}
