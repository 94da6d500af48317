// Stand-in for the media picker's PermissionRequester under its clean name: hands on to its
// obfuscated twin f.k.a.l.e.PermissionRequester (onGranted at once when every permission is held,
// else after the system has asked).
package com.media.picker.utils.permission;

import android.app.Activity;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void request(Activity activity, String reason, Callback callback, String... permissions) {
        f.k.a.l.e.PermissionRequester.request(activity, reason, callback, permissions);
    }

    public interface Callback extends f.k.a.l.e.PermissionRequester.Callback {
        @Override
        default void onDenied() {
        }
    }
}
