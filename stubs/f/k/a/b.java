// Stand-in for the media picker library's file helper, under the name the app calls.
package f.k.a;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class b {
    private b() {
    }

    /** Creates the folder (and its parents) when it is missing; true when it exists afterwards. */
    public static boolean a(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The time now, to the millisecond, for file names: 20261216_203015_123. */
    public static String b() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }
}
