/*
 * Lists question categories, showing each title and its progress as answered count over total.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.MathQuestionTypeModel;

public final class MathQuestionTypeAdapter extends BaseQuickAdapter<MathQuestionTypeModel, BaseViewHolder> {

    public MathQuestionTypeAdapter() {
        super(R.layout.item_math_question_type, null, 2, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MathQuestionTypeModel item) {
        holder.setText(R.id.tv_item1, item.getTitle());
        // Joins the two numbers with a slash. For example, done 3 and count 10 show "3/10".
        holder.setText(R.id.tv_item2, item.getDone() + "/" + item.getCount());
    }
}
