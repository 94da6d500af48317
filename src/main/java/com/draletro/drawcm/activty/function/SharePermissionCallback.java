package com.draletro.drawcm.activty.function;

import android.graphics.Bitmap;

import com.media.picker.utils.permission.PermissionRequester;

/**
 * Runs after share permission is granted and shares a single bitmap.
 */
public final class SharePermissionCallback implements PermissionRequester.Callback {
    final FunctionWebActivity activity;
    final Bitmap editedBitmap;
    final Bitmap originalBitmap;

    SharePermissionCallback(Bitmap bitmap, FunctionWebActivity functionWebActivity, Bitmap bitmap2) {
        this.editedBitmap = bitmap;
        this.activity = functionWebActivity;
        this.originalBitmap = bitmap2;
    }

    @Override
    public void onGranted() {
        // The edited bitmap takes precedence when present, matching the image shown in the dialog
        // preview.
        if (this.editedBitmap == null) {
            FunctionWebActivity.access$shareImage(this.activity, this.originalBitmap);
        } else {
            FunctionWebActivity.access$shareImage(this.activity, this.editedBitmap);
        }
    }

    @Override
    public void onDenied() {
        PermissionRequester.Callback.DefaultImpls.onDenied(this);
    }
}
