// Stand-in for RxHttp's plugin settings (RxHttpPlugins.setCache / setExcludeCacheKeys), under the
// names the app calls.
package j;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cache;

public final class e_2 {
    private static Cache cache;
    private static j.f.b.b cacheMode;
    private static List<String> excludeCacheKeys;

    private e_2() {
    }

    public static void h(File directory, long maxSize, j.f.b.b mode) {
        cache = new Cache(directory, maxSize);
        cacheMode = mode;
    }

    /** Query keys left out of the cache key, such as a time stamp. */
    public static void j(String... keys) {
        excludeCacheKeys = Arrays.asList(keys);
    }
}
