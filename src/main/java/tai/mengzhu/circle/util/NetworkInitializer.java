/*
 * Sets up the app's RxHttp client at startup: an OkHttp client with a file-backed cookie store in
 * the external cache directory and 10-second connect, read and write timeouts, debug logging on,
 * and a response cache alongside the cookies.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import rxhttp.wrapper.cahce.CacheMode;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {
        File cookie = new File(app.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new rxhttp.wrapper.cookie.CookieStore(cookie))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        rxhttp.wrapper.param.RxHttp.init(builder.build());
        rxhttp.wrapper.param.RxHttp.setDebug(true, true);
        // The cache holds up to 100000 bytes and is read only when the network request fails.
        rxhttp.RxHttpPlugins.setCache(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The "time" parameter is left out of cache keys, so requests that differ only in that
        // value share one cache entry.
        rxhttp.RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
