// Stand-in for the UI library's dialog helper under its obfuscated name: b builds a question dialog
// whose ok button answers 1 and whose cancel button ("取消" when none is named) answers 0.
package f.i.a;

import android.app.Activity;
import android.app.AlertDialog;

public final class a {
    private a() {
    }

    public static AlertDialog b(Activity activity, String title, String message, String cancelText, String okText,
                                Callback callback) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText == null ? "取消" : cancelText, (dialog, which) -> callback.a(0))
                .setPositiveButton(okText, (dialog, which) -> callback.a(1))
                .create();
    }

    /** Told which button was tapped: 1 ok, 0 cancel. */
    public interface Callback {
        void a(int order);
    }
}
