// Stand-in for the media picker library's media-store helper, under the obfuscated name the app calls.
package f.k.a.l;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class d_2 {
    private d_2() {
    }

    /** Has the system's media scanner add the file to the gallery. */
    public static void n(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
