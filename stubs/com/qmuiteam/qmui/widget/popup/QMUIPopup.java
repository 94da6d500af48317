// Stand-in for QMUI's QMUIPopup, with the builder calls the app makes.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.view.View;

public class QMUIPopup extends QMUIBasePopup<QMUIPopup> {
    QMUIPopup(Context context, View content, int width, int height) {
        super(context, content, width, height);
    }

    /** The popup appears without animation. */
    public QMUIPopup animStyle(int animStyle) {
        return this;
    }

    /** The window's elevation draws the shadow. */
    public QMUIPopup shadow(boolean shadow) {
        return this;
    }

    /** The popup always shows below the anchor. */
    public QMUIPopup preferredDirection(int direction) {
        return this;
    }

    public QMUIPopup offsetYIfTop(int offset) {
        offsetY = offset;
        return this;
    }

    /** Shows the popup below the anchor. */
    public QMUIPopup show(View anchor) {
        window.showAsDropDown(anchor, 0, offsetY);
        return this;
    }
}
