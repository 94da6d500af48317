// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: each item's view type is
// its getItemType(), each type has its own layout (addItemType).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    /** Kotlin's default-argument constructor: bit 0 of mask set means no data. */
    public BaseMultiItemQuickAdapter(List<T> data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data);
    }

    protected final void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        return type != 0 ? type : getItem(position).getItemType();
    }

    @Override
    protected int layoutFor(int viewType) {
        return layouts.get(viewType);
    }
}
