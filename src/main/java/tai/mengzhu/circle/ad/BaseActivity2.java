package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.os.Bundle;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Base of the menu and list screens.
 */
public abstract class BaseActivity2 extends BaseActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
    }
}
