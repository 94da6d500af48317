// Stand-in for kotlin.text's String.replace and contains (with their default arguments) under the
// obfuscated names the app calls; it hands on to kotlin-stdlib.
package h.g0;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    /** replace$default: mask bit 4 leaves ignoreCase at its default, false. */
    public static String u(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** contains$default */
    public static boolean D(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
