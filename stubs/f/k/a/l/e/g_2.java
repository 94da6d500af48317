// Stand-in for the media picker library's permission request, under the obfuscated names the app's
// Kotlin calls: hands on to PermissionRequester.
package f.k.a.l.e;

import android.app.Activity;

public final class g_2 {
    private g_2() {
    }

    public interface a {
        /** onGranted */
        void b();

        /** onDenied */
        default void a() {
        }
    }

    public static void b(Activity activity, String reason, a callback, String... permissions) {
        PermissionRequester.request(activity, reason, new PermissionRequester.Callback() {
            @Override
            public void onGranted() {
                callback.b();
            }

            @Override
            public void onDenied() {
                callback.a();
            }
        }, permissions);
    }
}
