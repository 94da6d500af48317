// Stand-in for QMUI's keyboard helper under its obfuscated name: a hides the soft keyboard.
package f.j.a.p;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class h_2 {
    private h_2() {
    }

    public static void a(View view) {
        InputMethodManager manager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
