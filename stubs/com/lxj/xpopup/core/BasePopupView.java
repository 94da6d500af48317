// Stand-in for XPopup's BasePopupView: the view is shown in a dialog of its own, which back does
// not close. show and dismiss may come from any thread; the view counts as shown (isShow) at once,
// and the dialog opens and closes on the main thread, in call order.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean shown;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    public boolean isShow() {
        return shown;
    }

    public void show() {
        shown = true;
        main.post(() -> {
            if (dialog == null) {
                dialog = new Dialog(getContext());
                dialog.setContentView(this);
                dialog.setCancelable(false);
            }
            dialog.show();
        });
    }

    public void dismiss() {
        shown = false;
        main.post(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }
}
