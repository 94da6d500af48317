// Stand-in for the media picker library's media scanner, under the name the app calls.
package f.k.a;

import android.content.Context;

public final class MediaScanner {
    private MediaScanner() {
    }

    /** Tells the gallery of a new file. */
    public static void scanFile(Context context, String path) {
        f.k.a.l.d_2.n(context, path);
    }
}
