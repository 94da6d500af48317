/*
 * Shows a grid or list of image resource ids in the item_geometric layout. The no-argument
 * constructor fills it with the plane icons from DrawResources.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tskdiex.cheiw.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class GeometricImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public GeometricImageAdapter(List<Integer> data) {
        super(R.layout.item_geometric, data);
    }

    public GeometricImageAdapter() {
        this(DrawResources.INSTANCE.getPlaneIcons());
    }

    /**
     * Protected so a subclass can change how a resource id is shown. convert passes every item
     * through here.
     */
    protected void bindImage(BaseViewHolder holder, int res) {
        holder.setImageResource(R.id.iv_item, res);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        // The Integer item is unboxed here, so a null entry in the list would throw.
        bindImage(holder, item);
    }
}
