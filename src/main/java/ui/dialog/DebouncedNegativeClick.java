/*
 * Negative-button handler for a MessageDialog. After the time check passes, it records the click
 * time for the stored view, dismisses the dialog and then passes 0 to the event callback.
 */
package ui.dialog;

import android.view.View;
import android.widget.Checkable;

import kotlin.jvm.functions.Function1;

import tai.mengzhu.circle.util.ClickTimeUtil;

// Ignores repeated clicks within delayMillis, except on Checkable views
public final class DebouncedNegativeClick implements View.OnClickListener {
    final View view;
    final long delayMillis;
    final MessageDialog dialog;
    final Function1 event;

    public DebouncedNegativeClick(View view, long delayMillis, MessageDialog dialog, Function1 event) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        long nowTime = System.currentTimeMillis();
        long lastTime = ClickTimeUtil.getLastClickTime(this.view);
        // The comparison is inclusive, so a gap exactly equal to delayMillis is still dropped for
        // non-Checkable views.
        if (nowTime - lastTime <= delayMillis) {
            if (!(this.view instanceof Checkable)) {
                return;
            }
        }
        ClickTimeUtil.setLastClickTime(this.view, nowTime);
        dialog.dismiss();
        // 0 marks the negative button; MessageDialog gives this same callback to
        // DebouncedPositiveClick, which passes 1.
        event.invoke(0);
    }
}
