// Stand-in for QMUI's swipe-back activity manager (QMUISwipeBackActivityManager), under the name the
// app calls. Swipe-back is not rebuilt here: the screens close through their back buttons.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class e_2 {
    private e_2() {
    }

    public static void d(Application application) {
    }
}
