/*
 * Lists earlier calculation records, showing each record's content string in the
 * item_math_calc_record layout.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.MathCalcRecordModel;

public final class MathCalcRecordAdapter extends BaseQuickAdapter<MathCalcRecordModel, BaseViewHolder> {

    public MathCalcRecordAdapter() {
        // No initial list is passed. Records are supplied later through the base adapter's data
        // methods.
        super(R.layout.item_math_calc_record, null, 2, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MathCalcRecordModel item) {
        holder.setText(R.id.tv_item, item.getContent());
    }
}
