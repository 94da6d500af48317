/*
 * Shows each calculator record as one row whose tv_item text is the record's getContent value; the
 * list holds only that text per record.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.CalculatorRecord;

public final class CalculatorRecordAdapter extends BaseQuickAdapter<CalculatorRecord, BaseViewHolder> {

   public CalculatorRecordAdapter() {
      super(R.layout.item_calculator_record,null, 2, null);
   }

   @Override
   protected void convert(BaseViewHolder holder, CalculatorRecord item) {
      holder.setText(R.id.tv_item, item.getContent());
   }

}
