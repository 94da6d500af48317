package tai.mengzhu.circle.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: shows getLayoutId(), binds the views of the screen's X_ViewBinding (if it
 * has one), then runs initData() and init().
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;
    public Context context;
    private ProgressDialog loading;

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

    /** The loading dialog, for a longer task such as a save. */
    public void showProgress(String text) {
        showLoading(text);
    }

    /** Brings the screen up to date; nothing by default. */
    protected void refresh() {
    }

    /** Shows a message; the anchor (the top bar) only says where it belongs. */
    public void showTip(View anchor, String text) {
        showToast(text);
    }

    public Activity getActivity() {
        return this;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows a message; the anchor (the top bar) only says where it belongs. */
    public void showNormalTip(View anchor, String text) {
        showToast(text);
    }

    /** Shows an error message; the anchor (the top bar, or null) only says where it belongs. */
    public void showErrorTip(View anchor, String text) {
        showToast(text);
    }

    /** Shows a modal loading dialog with this message until hideLoading(). */
    public void showLoading(String message) {
        hideLoading();
        loading = ProgressDialog.show(this, null, message);
    }

    /** Closes the loading dialog, if one is shown; from any thread. */
    public void hideLoading() {
        runOnUiThread(() -> {
            if (loading != null) {
                loading.dismiss();
                loading = null;
            }
        });
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void navigateBack() {
        finish();
    }

    public void goBack() {
        finish();
    }
}
