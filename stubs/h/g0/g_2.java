// Stand-in for kotlin.text's String.replace (with its default arguments) under the obfuscated name
// the app calls; it hands on to kotlin-stdlib.
package h.g0;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    /** replace$default: mask bit 4 leaves ignoreCase at its default, false. */
    public static String u(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
