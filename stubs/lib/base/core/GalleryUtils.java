// Stand-in for a base library's gallery helper: hands on to the media picker's media-store notice.
package lib.base.core;

import android.content.Context;

public final class GalleryUtils {
    private GalleryUtils() {
    }

    /** Has the gallery pick up the file at path. */
    public static void refreshGallery(Context context, String path) {
        f.k.a.l.d_2.n(context, path);
    }
}
