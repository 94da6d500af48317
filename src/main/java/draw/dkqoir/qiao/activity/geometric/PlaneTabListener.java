/*
 * Switches the geometric hub to the plane-shape grid when the plane tab is tapped. It selects only
 * that tab, shows the plane grid, and hides the solid grid and the analysis panel. Accepted taps
 * are time-stamped per view through ClickTimeUtil, and the next tap is measured against that
 * stamp.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.util.ClickTimeUtil;

public final class PlaneTabListener implements android.view.View.OnClickListener {
    final View view;
    final long delay;
    /**
     * Activity whose cached views are toggled; findCachedView fetches each view on first use.
     */
    final GeometricActivity activity;


    public PlaneTabListener(View view, long delay, GeometricActivity activity) {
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
            // Passing the gate needs elapsed time strictly above delay unless the view is
            // Checkable. For example, with delay 200, a tap exactly 200 ms after the last accepted
            // one is still dropped.
            ClickTimeUtil.setLastClickTime(view, currentTimeMillis);

            ((QMUIAlphaImageButton) activity.findCachedView(ResourceIds.btn_plane)).setSelected(true);
            ((QMUIAlphaImageButton) activity.findCachedView(ResourceIds.btn_solid)).setSelected(false);
            ((QMUIAlphaImageButton) activity.findCachedView(ResourceIds.btn_analysis)).setSelected(false);
            ((RecyclerView) activity.findCachedView(ResourceIds.recycler_geometric_plane)).setVisibility(View.VISIBLE);
            ((RecyclerView) activity.findCachedView(ResourceIds.recycler_geometric_solid)).setVisibility(View.GONE);
            ((ConstraintLayout) activity.findCachedView(ResourceIds.cl_geometric_analysis)).setVisibility(View.GONE);

        }
    }
}
