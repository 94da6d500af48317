/*
 * Builds a two-button message dialog from the dialog_msg layout with caller-chosen title, message,
 * message gravity, labels and button backgrounds. Back presses and outside taps do not close it.
 * Both buttons share one event callback: after a 200 ms debounce, each dismisses the dialog and
 * then calls the callback with 0 for the negative button or 1 for the positive one. A second
 * constructor substitutes defaults chosen by a bit mask and then delegates to the first.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageDialog extends Dialog {
    public MessageDialog(Context context, String title, String message, String negativeText, String positiveText, int messageGravity, int negativeBackgroundRes, int positiveBackgroundRes, Function1<? super Integer, Unit> event) {
        super(context, R.style.CustomDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The layout must be set before the findViewById lookups below, which search inside it.
        setContentView(R.layout.dialog_msg);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);

        TextView tv_message = findViewById(R.id.tv_message);
        tv_message.setText(message);
        // Gravity is applied as given; the mask constructor's default of 17 equals Gravity.CENTER.
        tv_message.setGravity(messageGravity);

        TextView tv_negative = findViewById(R.id.tv_negative);
        tv_negative.setText(negativeText);
        tv_negative.setBackgroundResource(negativeBackgroundRes);
        // The same event instance goes to both buttons, so the callback tells them apart only by
        // the 0 or 1 argument.
        tv_negative.setOnClickListener(new DebouncedNegativeClick(tv_negative, 200L, this, event));

        TextView tv_positive = findViewById(R.id.tv_positive);
        tv_positive.setText(positiveText);
        tv_positive.setBackgroundResource(positiveBackgroundRes);
        tv_positive.setOnClickListener(new DebouncedPositiveClick(tv_positive, 200L, this, event));
    }

    // Default-arguments constructor: each set bit of defaultMask replaces the matching argument with its default
    public MessageDialog(Context context, String title, String message, String negativeText, String positiveText, int messageGravity, int negativeBackgroundRes, int positiveBackgroundRes, Function1 event, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8, 0x10, 0x20, 0x40 and 0x80 map in order to title, message, negativeText,
        // positiveText, messageGravity and the two backgrounds; bit 1 is not checked. Example:
        // mask 0x24 replaces the message with the default text and the gravity with 17, keeping
        // the caller's title, labels and backgrounds.
        this(context,
                (defaultMask & 2) != 0 ? "\u8bd5\u7528\u7ed3\u675f" : title,
                (defaultMask & 4) != 0
                        ? "\u60a8\u7684\u8bd5\u7528\u65f6\u95f4\u5df2\u7ed3\u675f\uff0c\u8bf7\u5f00\u901a\u4f1a\u5458\u540e\u8fdb\u884c\u4f7f\u7528\u3002"
                        : message,
                (defaultMask & 8) != 0 ? "\u53d6\u6d88" : negativeText,
                (defaultMask & 0x10) != 0 ? "\u53bb\u5f00\u901a" : positiveText,
                (defaultMask & 0x20) != 0 ? 17 : messageGravity,
                (defaultMask & 0x40) != 0 ? R.drawable.btn_dialog_msg_negative : negativeBackgroundRes,
                (defaultMask & 0x80) != 0 ? R.drawable.btn_dialog_msg_positive : positiveBackgroundRes,
                event);
    }

}
