/*
 * Click handler for the top bar's back button. It applies the same debounce rule as the calculate
 * and reset listeners. A click counts if more than interval milliseconds have passed since the
 * last counted one on this view, or if the view is Checkable. Each counted click records its time
 * and calls triggerTopBarBack on the activity.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.Checkable;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.mengzhu.circle.util.ClickTimeUtil;

public final class TopBarClickListener implements View.OnClickListener {
    final View view;
    final long interval;
    final GeometricActivity2 activity;

    public TopBarClickListener(View view, long interval, GeometricActivity2 activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        long currentClickTime = System.currentTimeMillis();
        Object target = this.view;
        long lastClickTime = ClickTimeUtil.getLastClickTime((View) target);
        long elapsedTime = currentClickTime - lastClickTime;
        boolean shouldHandle;
        // The test is strictly greater: at interval 200, a second tap exactly 200 ms later is
        // ignored.
        if (elapsedTime > this.interval) {
            shouldHandle = true;
        } else {
            target = this.view;
            boolean isCheckable;
            if (target instanceof Checkable) {
                isCheckable = true;
            } else {
                isCheckable = false;
            }

            if (isCheckable) {
                shouldHandle = true;
            } else {
                shouldHandle = false;
            }
        }

        if (shouldHandle) {
            target = this.view;
            ClickTimeUtil.setLastClickTime((View) target, currentClickTime);
            // The cast requires the back button to be a QMUIAlphaImageButton, and it runs before
            // navigation.
            QMUIAlphaImageButton button = (QMUIAlphaImageButton) this.view;
            GeometricActivity2.triggerTopBarBack(this.activity);
        }

    }
}
