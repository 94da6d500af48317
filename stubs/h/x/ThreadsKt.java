// Stand-in for kotlin.concurrent's thread() under the half-cleaned name the app uses; it hands on to
// kotlin-stdlib.
package h.x;

import h.b0.c.Function0;

public final class ThreadsKt {
    private ThreadsKt() {
    }

    /** thread$default: each bit of mask leaves that argument (start, isDaemon, ...) at its default. */
    public static Thread b(boolean start, boolean isDaemon, ClassLoader classLoader, String name, int priority,
                           Function0<?> block, int mask, Object marker) {
        return kotlin.concurrent.ThreadsKt.thread((mask & 1) != 0 || start, (mask & 2) == 0 && isDaemon,
                classLoader, name, (mask & 16) != 0 ? -1 : priority, () -> {
                    block.invoke();
                    return kotlin.Unit.INSTANCE;
                });
    }
}
