// Stand-in for androidx.multidex's MultiDex installer.
// A JVM host and modern Android load every dex file themselves, so there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
