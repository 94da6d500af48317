/*
 * Switches the geometric hub to its analysis panel when the analysis tab is tapped: the analysis
 * button becomes the only selected tab, both shape grids become GONE and the analysis layout
 * becomes VISIBLE. Each accepted tap stores its time for the watched view in ClickTimeUtil, and
 * the next tap is measured against that stamp.
 */
package draw.dkqoir.qiao.activity.geometric;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.util.ClickTimeUtil;

public final class AnalysisTabListener implements android.view.View.OnClickListener {
    final View view;
    /**
     * Minimum gap in milliseconds between accepted taps; GeometricActivity passes 200.
     */
    final long delay;
    final GeometricActivity activity;


    public AnalysisTabListener(View view, long delay, GeometricActivity activity) {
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
            // The gap must be strictly greater than delay, and a Checkable view passes regardless.
            // With delay 200 and a last stamp at 1000, a tap at 1150 gives 150 and is dropped,
            // while a tap at 1201 gives 201 and is handled.
            ClickTimeUtil.setLastClickTime(view, currentTimeMillis);

            ((QMUIAlphaImageButton) activity.findCachedView(ResourceIds.btn_plane)).setSelected(false);
            ((QMUIAlphaImageButton) activity.findCachedView(ResourceIds.btn_solid)).setSelected(false);
            ((QMUIAlphaImageButton) activity.findCachedView(ResourceIds.btn_analysis)).setSelected(true);
            ((RecyclerView) activity.findCachedView(ResourceIds.recycler_geometric_plane)).setVisibility(View.GONE);
            ((RecyclerView) activity.findCachedView(ResourceIds.recycler_geometric_solid)).setVisibility(View.GONE);
            ((ConstraintLayout) activity.findCachedView(ResourceIds.cl_geometric_analysis)).setVisibility(View.VISIBLE);
        }
    }
}
