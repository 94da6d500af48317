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
        com.media.picker.utils.permission.PermissionRequester.request(activity, reason, new com.media.picker.utils.permission.PermissionRequester.Callback() {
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
