// Stand-in for AndroidX core's ContextCompat, under the real and obfuscated names the app calls.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static Drawable d(Context context, int id) {
        return getDrawable(context, id);
    }
}
