// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter, under the obfuscated names
// the app calls: each item's view type is its getItemType(), each type has its own layout (A0).
package f.d.a.c.a;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class a<T extends MultiItemEntity, VH extends BaseViewHolder> extends b<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public a(List<T> data) {
        super(0, data);
    }

    /** Kotlin's default-argument constructor: bit 0 of mask set means no data. */
    public a(List<T> data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data);
    }

    /** addItemType */
    protected final void A0(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        return type != 0 ? type : a0(position).getItemType();
    }

    @Override
    protected int layoutFor(int viewType) {
        return layouts.get(viewType);
    }
}
