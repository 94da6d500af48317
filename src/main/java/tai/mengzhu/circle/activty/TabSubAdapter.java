/*
 * Shows a list of Tab3SubModel items, one item_tab_sub row each, with the item's title in the
 * row's tv_title view.
 */
package tai.mengzhu.circle.activty;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.Tab3SubModel;

/** The formula list of MoreGongSActivity: one row per article, showing its title. */
public class TabSubAdapter extends BaseQuickAdapter<Tab3SubModel, BaseViewHolder> {

    public TabSubAdapter(List<Tab3SubModel> data) {
        super(R.layout.item_tab_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab3SubModel item) {
        // This runs each time a row is bound, so a recycled row takes the title of its new item.
        holder.setText(R.id.tv_title, item.title);
    }
}
