// Stand-in for kotlin.collections' functions under the half-cleaned names the app calls; each hands on
// to kotlin-stdlib.
package h.v;

import java.util.Collection;
import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** toMutableList */
    public static <T> List<T> L(Collection<? extends T> elements) {
        return kotlin.collections.CollectionsKt.toMutableList(elements);
    }

    /** mutableListOf */
    @SafeVarargs
    public static <T> List<T> c(T... elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }
}
