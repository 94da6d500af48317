/*
 * Builds a text-entry dialog from the dialog_input layout: a title, an EditText prefilled with
 * content and a hint, and two buttons with caller-chosen labels and backgrounds. The negative
 * button only dismisses. The positive button hands the typed text to the event callback, whose
 * Boolean result decides whether the dialog closes. Both buttons use a 200 ms click debounce. A
 * second constructor fills defaults from a bit mask before delegating.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputDialog extends Dialog {
    public InputDialog(Context context, String title, String hint, String content, String negativeText, String positiveText, int negativeBackgroundRes, int positiveBackgroundRes, Function1<? super String, Boolean> event) {
        super(context, R.style.CustomDialog);
        // Neither back nor an outside tap closes the dialog; its own button handlers call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must run before the findViewById calls, which look up views inside this layout.
        setContentView(R.layout.dialog_input);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        EditText et_content = findViewById(R.id.et_content);
        et_content.setText(content);
        et_content.setHint(hint);

        TextView tv_negative = findViewById(R.id.tv_negative);
        tv_negative.setText(negativeText);
        tv_negative.setBackgroundResource(negativeBackgroundRes);
        tv_negative.setOnClickListener(new DebouncedDismissClick(tv_negative, 200L, this));
        TextView tv_positive = findViewById(R.id.tv_positive);
        tv_positive.setText(positiveText);
        tv_positive.setBackgroundResource(positiveBackgroundRes);
        tv_positive.setOnClickListener(new DebouncedSubmitClick(tv_positive, 200L, event, et_content, this));
    }

    // Default-arguments constructor: each set bit of defaultMask replaces the matching argument with its default
    public InputDialog(Context context, String title, String hint, String content, String negativeText, String positiveText, int negativeBackgroundRes, int positiveBackgroundRes, Function1 event, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 2 to 0x80 follow argument order from title to positiveBackgroundRes; bit 1 is not
        // checked. Example: mask 0x0C sets hint to the default prompt and content to that same
        // prompt. With only bit 8 set, content copies the caller's hint instead.
        this(context,
                (defaultMask & 2) != 0 ? "\u91cd\u547d\u540d" : title,
                (defaultMask & 4) != 0 ? "\u8bf7\u8f93\u5165..." : hint,
                (defaultMask & 8) != 0 ? ((defaultMask & 4) != 0 ? "\u8bf7\u8f93\u5165..." : hint) : content,
                (defaultMask & 0x10) != 0 ? "\u53d6\u6d88" : negativeText,
                (defaultMask & 0x20) != 0 ? "\u91cd\u547d\u540d" : positiveText,
                (defaultMask & 0x40) != 0 ? R.drawable.btn_dialog_msg_negative : negativeBackgroundRes,
                (defaultMask & 0x80) != 0 ? R.drawable.btn_dialog_msg_positive : positiveBackgroundRes,
                event);
    }
}
