// Stand-in for a base library's permission requester: hands on to the media picker's.
package lib.base.core.permission.request;

import android.app.Activity;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public interface Listener {
        void onGranted();

        default void onDenied() {
        }
    }

    public static void request(Activity activity, String reason, Listener listener, String... permissions) {
        f.k.a.l.e.PermissionRequester.request(activity, reason, new f.k.a.l.e.PermissionRequester.Callback() {
            @Override
            public void onGranted() {
                listener.onGranted();
            }

            @Override
            public void onDenied() {
                listener.onDenied();
            }
        }, permissions);
    }
}
