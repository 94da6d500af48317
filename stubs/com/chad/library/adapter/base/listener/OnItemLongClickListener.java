// Stand-in for BaseRecyclerViewAdapterHelper's OnItemLongClickListener. True when the long click was
// handled.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
