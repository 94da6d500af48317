// Stand-in for kotlin.collections' arrayListOf under the obfuscated name the app calls; it hands on to
// kotlin-stdlib.
package h.v;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> c(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
