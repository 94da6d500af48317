// Stand-in for the UI library's TextViewUtils: shows the soft keyboard for a field after a delay.
package com.common.ui.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class TextViewUtils {
    private TextViewUtils() {
    }

    public static void showKeyboard(EditText editText, int delayMs) {
        editText.postDelayed(() -> {
            editText.requestFocus();
            InputMethodManager manager =
                    (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, delayMs);
    }
}
