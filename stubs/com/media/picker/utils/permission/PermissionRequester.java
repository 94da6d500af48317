// Stand-in for the media picker library's runtime-permission helper: the callback hears at once when
// every permission is held, else after the system's prompt.
package com.media.picker.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public interface Callback {
        void onGranted();

        default void onDenied() {
        }

        /** Kotlin's default body of onDenied: nothing. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onDenied(Callback callback) {
            }
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** reason: why the app asks, shown by the library before the prompt (the system shows its own). */
    public static void request(Activity activity, String reason, Callback callback, String... permissions) {
        if (isGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** A fragment without a view that asks the system and hears its answer. */
    public static final class RequestFragment extends Fragment {
        Callback callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (isGranted(getActivity(), permissions)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
