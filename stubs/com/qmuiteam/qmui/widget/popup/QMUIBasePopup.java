// Stand-in for QMUI's QMUIBasePopup: a PopupWindow holding one content view, shown below an anchor.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public class QMUIBasePopup<T extends QMUIBasePopup<T>> {
    final PopupWindow window;
    int offsetY;

    QMUIBasePopup(Context context, View content, int width, int height) {
        window = new PopupWindow(content, width, height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setElevation(8);
    }

    public void dismiss() {
        window.dismiss();
    }

    /** The listener is called when the popup goes away. */
    @SuppressWarnings("unchecked")
    public T onDismiss(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
        return (T) this;
    }

    /** The popup draws in its own plain colours. */
    @SuppressWarnings("unchecked")
    public T skinManager(QMUISkinManager skinManager) {
        return (T) this;
    }
}
