package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import f.d.a.c.a.b;

import tai.mengzhu.circle.entity.CalculatorRecord;

/**
 * One row per record, showing only its getContent text.
 */
public final class CalculatorRecordAdapter extends b<CalculatorRecord, BaseViewHolder> {

   public CalculatorRecordAdapter() {
      super(R.layout.item_calculator_record,null, 2, null);
   }

   @Override
   protected void K(BaseViewHolder holder, CalculatorRecord item) {
      holder.setText(R.id.tv_item, item.getContent());
   }

}
