/*
 * Handles a back button tap by asking the activity to go back. Taps that come too soon after the
 * last accepted one on the same view are dropped.
 */
package com.draletro.drawcm.activty.function;

import android.view.View;
import android.widget.Checkable;

import tai.mengzhu.circle.util.ClickTimeUtil;

public final class BackClickListener implements View.OnClickListener {
    final FunctionWebActivity activity;
    final long interval;
    final View view;

    public BackClickListener(View view, long interval, FunctionWebActivity activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignores clicks repeated within the interval
        if (currentTimeMillis - ClickTimeUtil.getLastClickTime(this.view) > this.interval || (this.view instanceof Checkable)) {
            // The time is recorded before acting, so the next tap is measured from this accepted
            // one.
            ClickTimeUtil.setLastClickTime(this.view, currentTimeMillis);
            this.activity.goBack();
        }
    }
}
