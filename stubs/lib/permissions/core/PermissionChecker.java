// Stand-in for a permissions library's checker: hands on to the media picker's.
package lib.permissions.core;

import android.content.Context;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, String permission) {
        return com.media.picker.utils.permission.PermissionRequester.isGranted(context, permission);
    }
}
