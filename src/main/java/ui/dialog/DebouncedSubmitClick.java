/*
 * Submit handler for an InputDialog. After the time check, it records the click time and passes
 * the EditText's current text to the event callback. It dismisses only if the callback returns
 * true, so a rejected entry leaves the dialog open for correction.
 */
package ui.dialog;

import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import tai.mengzhu.circle.util.ClickTimeUtil;

// Ignores repeated clicks within delayMillis, except on Checkable views
public final class DebouncedSubmitClick implements View.OnClickListener {
    final View view;
    final long delayMillis;
    final Function1 event;
    final EditText text;
    final InputDialog dialog;

    public DebouncedSubmitClick(View view, long delayMillis, Function1 event, EditText text, InputDialog dialog) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.event = event;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        long nowTime = System.currentTimeMillis();
        long lastTime = ClickTimeUtil.getLastClickTime(this.view);
        if (nowTime - lastTime <= delayMillis) {
            if (!(this.view instanceof Checkable)) {
                return;
            }
        }
        // Stamped even when the callback later rejects the text, so a retry within the delay is
        // dropped.
        ClickTimeUtil.setLastClickTime(this.view, nowTime);
        // The callback must return a non-null Boolean, because the result is cast and unboxed
        // here.
        if (((Boolean) event.invoke(text.getText().toString()))) {
            dialog.dismiss();
        }
    }
}
