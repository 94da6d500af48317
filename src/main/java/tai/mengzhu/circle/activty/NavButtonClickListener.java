/*
 * Handles the camera icon in the formula editor's top bar. It uses the back button's rule: a click
 * counts when more than delayMillis has passed or the view is Checkable. A counted click records
 * its time, arms the activity's backToTitle flag, and clicks the page element "nav-title-buts".
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.Checkable;


import tai.mengzhu.circle.util.ClickTimeUtil;

public final class NavButtonClickListener implements View.OnClickListener {
    final View clickedView;
    final long delayMillis;
    final LatexActivity activity;

    public NavButtonClickListener(final View view, final long j, final LatexActivity latexActivity) {
        this.clickedView = view;
        this.delayMillis = j;
        this.activity = latexActivity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, with a delay of 200 and the last accepted click at 1000 ms, a click at 1150
        // ms is ignored and one at 1250 ms is accepted.
        if (currentTimeMillis - ClickTimeUtil.getLastClickTime(this.clickedView) > this.delayMillis || (this.clickedView instanceof Checkable)) {
            ClickTimeUtil.setLastClickTime(this.clickedView, currentTimeMillis);
            this.activity.setBackToTitle(true);
            LatexActivity.performWebClick(this.activity, "nav-title-buts");
        }
    }
}
