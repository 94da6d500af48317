/*
 * Shows the title of each DataModel as a text row in the item_home_adapter2 layout.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import tai.mengzhu.circle.entity.DataModel;

public class HomeTitleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeTitleAdapter(List<DataModel> data) {
        super(R.layout.item_home_adapter2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // Reads the public title field directly, without a getter.
        holder.setText(R.id.tv, item.title);
    }
}
