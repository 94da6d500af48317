package tai.mengzhu.circle.ad;

/**
 * Base of the sketchpad. No ad SDK ships with this build, so leaving shows no exit ad.
 */
public abstract class AdActivity extends BaseActivity2 {

    public void showMessage(String text) {
        showToast(text);
    }

    /** Leaves the screen. */
    public void showExitDialog() {
        finish();
    }
}
