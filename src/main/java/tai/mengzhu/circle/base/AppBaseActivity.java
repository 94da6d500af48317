package tai.mengzhu.circle.base;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the screens that work off the main thread: a main-thread handler to post results to,
 * progress texts and messages.
 */
public abstract class AppBaseActivity extends BaseActivity {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final BaseActivity baseActivity = this;

    /** Shows the text for about a second, then closes it and runs the action. */
    public void showProgressDialog(String text, Function0<Unit> action) {
        ProgressDialog dialog = ProgressDialog.show(this, null, text);
        handler.postDelayed(() -> {
            dialog.dismiss();
            action.invoke();
        }, 1000);
    }

    /** A toast; may be called from any thread. */
    public void showMessage(String text) {
        handler.post(() -> showToast(text));
    }
}
