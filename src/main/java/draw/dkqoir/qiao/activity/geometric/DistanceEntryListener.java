/*
 * Opens the distance analysis screen from its entry image, behind the same timed repeat-tap gate
 * as the tab listeners.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.Checkable;

import tai.mengzhu.circle.util.ClickTimeUtil;

public final class DistanceEntryListener implements android.view.View.OnClickListener {
    final View view;
    final long delay;
    final GeometricActivity activity;


    public DistanceEntryListener(View view, long delay, GeometricActivity activity) {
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
            ClickTimeUtil.setLastClickTime(view, currentTimeMillis);

            // Category 2 with index 0 makes launchSelection start DistanceActivity. Both setters
            // must run before startSelection, because it reads the two fields once and then resets
            // them to -1.
            GeometricActivity.setCategory(activity, 2);
            GeometricActivity.setIndex(activity, 0);
            GeometricActivity.startSelection(activity);
        }
    }
}
