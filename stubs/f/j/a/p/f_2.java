// Stand-in for QMUI's display helper (QMUIDisplayHelper), under the obfuscated name the app calls.
package f.j.a.p;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    /** dp to px */
    public static int a(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's height in px. */
    public static int g(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen's width in px. */
    public static int h(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The height of the status bar in px. */
    public static int i(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
