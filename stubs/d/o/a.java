// Stand-in for the multidex installer (androidx.multidex) under the name the app calls.
// A JVM host and modern Android load every dex file themselves, so there is nothing to install.
package d.o;

import android.content.Context;

public final class a {
    private a() {
    }

    public static void l(Context context) {
    }
}
