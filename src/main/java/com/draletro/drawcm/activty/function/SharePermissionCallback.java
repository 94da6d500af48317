/*
 * Starts sharing once write permission is granted, preferring the edited bitmap and falling back
 * to the original. A denial uses the interface's default handling.
 */
package com.draletro.drawcm.activty.function;

import android.graphics.Bitmap;

import com.media.picker.utils.permission.PermissionRequester;

public final class SharePermissionCallback implements PermissionRequester.Callback {
    final FunctionWebActivity activity;
    final Bitmap editedBitmap;
    final Bitmap originalBitmap;

    SharePermissionCallback(Bitmap editedBitmap, FunctionWebActivity activity, Bitmap originalBitmap) {
        this.editedBitmap = editedBitmap;
        this.activity = activity;
        this.originalBitmap = originalBitmap;
    }

    @Override
    public void onGranted() {
        // The only call to showSaveDialog passes null as the edited bitmap, so from the screenshot
        // flow the original is what gets shared.
        if (this.editedBitmap == null) {
            this.activity.shareImage(this.originalBitmap);
        } else {
            this.activity.shareImage(this.editedBitmap);
        }
    }

    @Override
    public void onDenied() {
        // Delegates to the default denial behaviour defined on the callback interface.
        PermissionRequester.Callback.DefaultImpls.onDenied(this);
    }
}
