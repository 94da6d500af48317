package tai.mengzhu.circle.util;

import android.app.Application;

import j.f.b.b;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {
        // Cookies persist in "RxHttpCookie" under the external cache directory.
        File cookie = new File(app.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write each time out after 10 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new j.f.e.a(cookie))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        j.f.i.o.m(builder.build());
        j.f.i.o.p(true, true);
        j.e_2.h(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        j.e_2.j("time");
    }
}
