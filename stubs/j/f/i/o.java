// Stand-in for RxHttp's setup entry (RxHttp.init / setDebug), under the names the app calls.
package j.f.i;

import okhttp3.OkHttpClient;

public final class o {
    private static OkHttpClient client;
    private static boolean debug;

    private o() {
    }

    /** The client every request goes through. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debug, boolean segmentPrint) {
        o.debug = debug;
    }
}
