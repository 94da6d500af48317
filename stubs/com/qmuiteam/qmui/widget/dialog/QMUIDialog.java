// Stand-in for QMUI's QMUIDialog and its MessageDialogBuilder: a plain dialog with a title, a message
// and a row of action buttons.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder {
        /** ACTION_PROP_NEGATIVE: a destructive action, shown in red. */
        private static final int NEGATIVE = 2;

        private final Context context;
        private final List<Action> actions = new ArrayList<>();
        private String title;
        private String message;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setMessage(int messageRes) {
            return setMessage(context.getString(messageRes));
        }

        public MessageDialogBuilder addAction(String text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, 0, listener);
        }

        public MessageDialogBuilder addAction(int iconRes, String text, int prop,
                                              QMUIDialogAction.ActionListener listener) {
            actions.add(new Action(iconRes, text, prop, listener));
            return this;
        }

        /** Builds the dialog, shows it and returns it. */
        public QMUIDialog show() {
            QMUIDialog dialog = new QMUIDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = Math.round(20 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(Color.BLACK);
                root.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(15);
                messageView.setPadding(0, pad / 2, 0, pad / 2);
                root.addView(messageView);
            }
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                Action action = actions.get(i);
                int index = i;
                Button button = new Button(context);
                button.setText(action.text);
                button.setAllCaps(false);
                button.setBackground(null);
                // The two colours are fixed here, while QMUI takes the action text colours from
                // its theme.
                button.setTextColor(action.prop == NEGATIVE ? Color.rgb(0xE0, 0x3C, 0x3C) : Color.rgb(0x3F, 0x7C, 0xF0));
                if (action.iconRes != 0) {
                    button.setCompoundDrawablesWithIntrinsicBounds(action.iconRes, 0, 0, 0);
                }
                button.setOnClickListener(v -> action.listener.onClick(dialog, index));
                row.addView(button);
            }
            root.addView(row);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }

        private static final class Action {
            final int iconRes;
            final String text;
            final int prop;
            final QMUIDialogAction.ActionListener listener;

            Action(int iconRes, String text, int prop, QMUIDialogAction.ActionListener listener) {
                this.iconRes = iconRes;
                this.text = text;
                this.prop = prop;
                this.listener = listener;
            }
        }
    }
}
