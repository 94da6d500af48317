/*
 * Click handler for the calculate button that drops repeated taps. A click counts only if more
 * than interval milliseconds have passed since the last counted click on the same view, or if the
 * view is Checkable. A counted click records its time through ClickTimeUtil, then asks the
 * activity to read its inputs. The calculation runs only when that read returns true.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.Checkable;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.mengzhu.circle.util.ClickTimeUtil;

public final class CalcClickListener implements View.OnClickListener {
    final View view;
    final long interval;
    final GeometricActivity2 activity;

    public CalcClickListener(View view, long interval, GeometricActivity2 activity) {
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
        // The test is strictly greater: with interval 200 and a last counted click at 1000 ms, a
        // click at 1200 is dropped and one at 1201 is handled.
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
            // Time is stored only for handled clicks, so a burst of fast taps cannot keep pushing
            // the window forward.
            ClickTimeUtil.setLastClickTime((View) target, currentClickTime);
            QMUIAlphaImageButton button = (QMUIAlphaImageButton) this.view;
            if (this.activity.readInputs()) {
                GeometricActivity2.triggerCalc(this.activity);
            }
        }

    }
}
