package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.os.Bundle;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Base of the menu and list screens. No ad SDK ships with this build: showAd() has no ad to show and
 * goes straight on to onAdClosed(), so what waits for the ad runs.
 */
public abstract class BaseActivity2 extends BaseActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
    }

    public void showAd() {
        onAdClosed();
    }

    /** An ad has loaded; none ever does here. */
    public void onAdLoaded() {
    }

    /** The ad was closed (or there was none to show). */
    public void onAdClosed() {
    }

    /** Whether the screen may be left by a swipe; no swipe-back is wired, so nothing reads it. */
    protected boolean isSwipeEnabled() {
        return true;
    }
}
