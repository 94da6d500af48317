// Stand-in for QMUI's QMUISkinManager: one default skin, nothing to switch.
package com.qmuiteam.qmui.skin;

import android.content.Context;

public final class QMUISkinManager {
    private static final QMUISkinManager DEFAULT = new QMUISkinManager();

    private QMUISkinManager() {
    }

    public static QMUISkinManager defaultInstance(Context context) {
        return DEFAULT;
    }
}
