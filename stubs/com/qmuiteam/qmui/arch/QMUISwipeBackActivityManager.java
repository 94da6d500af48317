// Stand-in for QMUI's swipe-back activity manager (QMUISwipeBackActivityManager). Swipe-back is
// not rebuilt here: the screens close through their back buttons.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
