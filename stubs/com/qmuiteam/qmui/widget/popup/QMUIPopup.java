// Stand-in for QMUI's QMUIPopup, with the builder calls the app makes under their obfuscated names.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.view.View;

public class QMUIPopup extends QMUIBasePopup<QMUIPopup> {
    QMUIPopup(Context context, View content, int width, int height) {
        super(context, content, width, height);
    }

    /** animStyle: the popup appears without animation. */
    public QMUIPopup E(int animStyle) {
        return this;
    }

    /** shadow: the window's elevation draws it. */
    public QMUIPopup O(boolean shadow) {
        return this;
    }

    /** preferredDirection: below the anchor. */
    public QMUIPopup K(int direction) {
        return this;
    }

    /** offsetYIfTop */
    public QMUIPopup J(int offset) {
        offsetY = offset;
        return this;
    }

    /** show, below the anchor. */
    public QMUIPopup S(View anchor) {
        window.showAsDropDown(anchor, 0, offsetY);
        return this;
    }
}
