// Stand-in for QMUI's SwipeBackLayout, the frame that lets an edge swipe close a screen. Swipe-back is
// not rebuilt: the frame only keeps whether it is enabled.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean enableSwipeBack = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableSwipeBack(boolean enableSwipeBack) {
        this.enableSwipeBack = enableSwipeBack;
    }
}
