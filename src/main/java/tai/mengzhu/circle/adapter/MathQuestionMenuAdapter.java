/*
 * Shows one numbered cell per question in the item_math_question_menu layout. Each cell is styled
 * by its answer state and by whether it is the selected question. The selected index is fixed when
 * the adapter is built, so changing the selection needs a new adapter.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.MathQuestionMenuModel;

public final class MathQuestionMenuAdapter extends BaseQuickAdapter<MathQuestionMenuModel, BaseViewHolder> {

    /**
     * Compared with each item's adapter position, which starts at 0, not with the 1-based number
     * shown in the cell.
     */
    private final int selectedIndex;

    public MathQuestionMenuAdapter(int selectedIndex) {
        super(R.layout.item_math_question_menu, null, 2, null);
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, MathQuestionMenuModel item) {
        QMUIFontFitTextView textView = (QMUIFontFitTextView) holder.getView(R.id.tv_item);
        // Shows the model's 1-based position number, not the adapter index.
        textView.setText(String.valueOf(item.getPosition()));

        // For example, with selectedIndex 2 only the third cell, which shows "3", takes the
        // selected style.
        boolean isSelected = getItemPosition(item) == selectedIndex;
        // done: 0 = not answered, 1 = answered wrong, 2 = answered correctly
        switch (item.getDone()) {
            // Only the unanswered state changes its text color with selection. The other two
            // states keep one text color and change only the background.
            case 0:
                if (isSelected) {
                    textView.setTextColor(Color.parseColor("#0E9FFF"));
                    textView.setBackgroundResource(R.drawable.bg_math_question_menu6);
                } else {
                    textView.setTextColor(Color.parseColor("#C0C0C0"));
                    textView.setBackgroundResource(R.drawable.bg_math_question_menu1);
                }
                break;
            // A wrong answer uses menu5 when selected and menu4 otherwise.
            case 1:
                textView.setTextColor(Color.parseColor("#FF3737"));
                if (isSelected) {
                    textView.setBackgroundResource(R.drawable.bg_math_question_menu5);
                } else {
                    textView.setBackgroundResource(R.drawable.bg_math_question_menu4);
                }
                break;
            // A correct answer uses menu3 when selected and menu2 otherwise.
            case 2:
                textView.setTextColor(Color.parseColor("#498CFF"));
                if (isSelected) {
                    textView.setBackgroundResource(R.drawable.bg_math_question_menu3);
                } else {
                    textView.setBackgroundResource(R.drawable.bg_math_question_menu2);
                }
                break;
        }
    }
}
