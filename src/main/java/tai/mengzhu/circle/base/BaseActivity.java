package tai.mengzhu.circle.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of every screen: shows getLayoutId(), binds the views of the screen's X_ViewBinding (if it
 * has one), then runs initData() and init().
 */
public abstract class BaseActivity extends Activity {
    protected Context mContext;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        init();
    }

    protected abstract int getLayoutId();

    /** Prepares what init() reads; nothing by default. */
    protected void initData() {
    }

    protected abstract void init();

    /** Shows an error message; the anchor (the top bar, or null) only says where it belongs. */
    public void showErrorTip(View anchor, String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void navigateBack() {
        finish();
    }
}
