// Stand-in for QMUI's QMUIViewPager: shows one page of its adapter at a time, the page's fragment
// run by the adapter's FragmentManager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

public class QMUIViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem = -1;

    public QMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = -1;
        removeAllViews();
        if (adapter.getCount() > 0) {
            setCurrentItem(0);
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (item != currentItem) {
            adapter.showPage(this, currentItem, item);
            currentItem = item;
        }
    }
}
