// Stand-in for the setup entry of the RxHttp class that rxhttp-compiler generates: init takes the
// client, setDebug the logging switches.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public final class RxHttp {
    private static OkHttpClient client;
    private static boolean debug;

    private RxHttp() {
    }

    /** The client every request goes through. */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }
}
