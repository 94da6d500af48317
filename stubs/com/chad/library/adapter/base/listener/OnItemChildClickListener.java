// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener: a click on a child view of
// an item that addChildClickViewIds named.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
