/*
 * Closes the GeometricActivity on click, but drops taps arriving within delay milliseconds of the
 * view's last accepted click, whose time ClickTimeUtil keeps for each view.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.Checkable;


import tai.mengzhu.circle.util.ClickTimeUtil;

public final class BackListener implements android.view.View.OnClickListener {
    final View view;
    final long delay;
    final GeometricActivity activity;


    public BackListener(View view, long delay, GeometricActivity activity) {
        super();
        this.view = view;
        this.delay = delay;
        this.activity = activity;

    }

    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = ClickTimeUtil.getLastClickTime(view);

        // Ignores repeated clicks within the delay.
        if ((currentTimeMillis - lastClickTime) > delay || (view instanceof Checkable)) {
            // Stored before finish(), so a second tap within delay finds this time and is dropped;
            // Checkable views skip the interval check.
            ClickTimeUtil.setLastClickTime(view, currentTimeMillis);

            activity.finish();
        }
    }
}
