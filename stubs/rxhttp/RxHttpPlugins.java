// Stand-in for RxHttp's plugin settings: the cache (setCache) and the query keys left out of the
// cache key (setExcludeCacheKeys).
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cache;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static Cache cache;
    private static CacheMode cacheMode;
    private static List<String> excludeCacheKeys;

    private RxHttpPlugins() {
    }

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cache = new Cache(directory, maxSize);
        cacheMode = mode;
    }

    /** Query keys left out of the cache key, such as a time stamp. */
    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = Arrays.asList(keys);
    }
}
