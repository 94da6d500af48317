package tai.mengzhu.circle.base;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tai.mengzhu.circle.entity.FileModel;

/**
 * Base of the screens that load a page or a file: after init() it runs onLoadData().
 */
public abstract class BaseLoadingActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onLoadData();
    }

    protected abstract void onLoadData();

    /** Shows the text for about a second, then runs the action. */
    public void showDialog(String text, Function0<Unit> action) {
        showProgressDialog(text, action);
    }

    /** Hides what showLoading(String) shows. */
    public void reloadPage() {
        hideLoading();
    }

    /** The FileModel the intent carries under this key, or null. */
    public FileModel getModelExtra(String key) {
        return getIntent().getParcelableExtra(key);
    }
}
