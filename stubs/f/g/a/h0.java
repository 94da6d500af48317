// Stand-in for the permission library's check under its obfuscated name: f is "is it granted".
package f.g.a;

import android.content.Context;

import com.media.picker.utils.permission.PermissionRequester;

public final class h0 {
    private h0() {
    }

    public static boolean f(Context context, String permission) {
        return PermissionRequester.isGranted(context, permission);
    }
}
