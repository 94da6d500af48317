// Stand-in for QMUIDialog and its MessageDialogBuilder by their real names, handing on to b and b.a
// (the same dialog under its obfuscated names).
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

public class QMUIDialog extends b {
    public QMUIDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder extends b.a {
        private final Context context;

        public MessageDialogBuilder(Context context) {
            super(context);
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            v(title);
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            D(message);
            return this;
        }

        public MessageDialogBuilder setMessage(int messageRes) {
            return setMessage(context.getString(messageRes));
        }

        public MessageDialogBuilder addAction(String text, c_2.b listener) {
            c(text, listener);
            return this;
        }

        public b show() {
            return w();
        }
    }
}
