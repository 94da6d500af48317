/*
 * Click handler for the reset button, with the same debounce rule as the other listeners in this
 * package. A click is handled when more than interval milliseconds have passed since the last
 * handled click on this view, or when the view is Checkable. A handled click empties every input
 * field and every result view the activity has stored. The model and the unit labels are left as
 * they are.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.mengzhu.circle.util.ClickTimeUtil;

public final class ResetClickListener implements View.OnClickListener {
    final View view;
    final long interval;
    final GeometricActivity2 activity;

    public ResetClickListener(View view, long interval, GeometricActivity2 activity) {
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
        // With interval 200, a tap 150 ms after the last handled one is dropped and a tap 250 ms
        // after is handled.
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
            // The timestamp is updated only when a click is handled, so rapid taps are measured
            // from the last accepted one.
            ClickTimeUtil.setLastClickTime((View) target, currentClickTime);
            QMUIAlphaImageButton button = (QMUIAlphaImageButton) this.view;
            // This is the array stored by the subclass's setEditTexts call; a screen with five
            // fields gets all five cleared.
            EditText[] editTexts = this.activity.getEditTexts();

            int index = 0;
            int count = editTexts.length;
            while (index < count) {
                EditText et = editTexts[index];
                et.setText((CharSequence) "");
                ++index;
            }

            // Results are cleared too, so no value from the previous inputs stays on screen.
            TextView[] resultViews = this.activity.getResultViews();

            index = 0;
            count = resultViews.length;
            while (index < count) {
                TextView tv = resultViews[index];
                tv.setText((CharSequence) "");
                ++index;
            }
        }

    }
}
