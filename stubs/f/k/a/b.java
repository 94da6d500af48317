// Stand-in for the media picker library's file helper, under the name the app calls.
package f.k.a;

import java.io.File;

public final class b {
    private b() {
    }

    /** Creates the folder (and its parents) when it is missing; true when it exists afterwards. */
    public static boolean a(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
