package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import f.d.a.c.a.b;

import tai.mengzhu.circle.entity.MathCalcRecordModel;

/**
 * Starts with no list given; each record's content string is shown in R.id.tv_item.
 */
public final class MathCalcRecordAdapter extends b<MathCalcRecordModel, BaseViewHolder> {

    public MathCalcRecordAdapter() {
        super(R.layout.item_math_calc_record, null, 2, null);
    }

    @Override
    protected void K(BaseViewHolder holder, MathCalcRecordModel item) {
        holder.setText(R.id.tv_item, item.getContent());
    }
}
