// Stand-in for kotlin.concurrent's thread() under the obfuscated name the app uses, on h.b0.c.a.
package h.x;

public final class a {
    private a() {
    }

    /** thread$default, as ThreadsKt.b */
    public static Thread b(boolean start, boolean isDaemon, ClassLoader classLoader, String name, int priority,
                           h.b0.c.a<?> block, int mask, Object marker) {
        return ThreadsKt.b(start, isDaemon, classLoader, name, priority, block::invoke, mask, marker);
    }
}
