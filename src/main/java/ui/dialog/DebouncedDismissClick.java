/*
 * Close handler for an InputDialog button. A click that passes the time check records its time
 * against the stored view in ClickTimeUtil, then dismisses the dialog.
 */
package ui.dialog;

import android.view.View;
import android.widget.Checkable;

import tai.mengzhu.circle.util.ClickTimeUtil;

// Ignores repeated clicks within delayMillis, except on Checkable views
public final class DebouncedDismissClick implements View.OnClickListener {
    final View view;
    final long delayMillis;
    final InputDialog dialog;

    public DebouncedDismissClick(View view, long delayMillis, InputDialog dialog) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        long nowTime = System.currentTimeMillis();
        // Reads the time stored for the view given to the constructor, not the clicked argument.
        long lastTime = ClickTimeUtil.getLastClickTime(this.view);
        if (nowTime - lastTime <= delayMillis) {
            if (!(this.view instanceof Checkable)) {
                return;
            }
        }
        // The time is stamped before dismiss. Example: with a 200 ms delay and taps at 1000 and
        // 1150 ms, the second tap sees 150 <= 200 and returns.
        ClickTimeUtil.setLastClickTime(this.view, nowTime);
        dialog.dismiss();
    }
}
