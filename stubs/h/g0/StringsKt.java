// Stand-in for kotlin.text's String functions under the obfuscated names the app calls; each hands on
// to kotlin-stdlib (a set bit in mask leaves that argument at its default).
package h.g0;

import java.util.List;

public final class StringsKt {
    private StringsKt() {
    }

    /** startsWith$default */
    public static boolean y(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** contains$default */
    public static boolean D(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** split$default */
    public static List<String> l0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask,
                                  Object marker) {
        return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** trim */
    public static CharSequence z0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
