/*
 * Reacts to the storage permission result for saving. On grant it shows a progress dialog and
 * starts the background save. A denial falls back to the interface's default handling.
 */
package com.draletro.drawcm.activty.function;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.media.picker.utils.permission.PermissionRequester;

public final class SaveFilePermissionCallback implements PermissionRequester.Callback {
    final FunctionWebActivity activity;
    final Bitmap bitmap;
    final Dialog dialog;

    SaveFilePermissionCallback(FunctionWebActivity activity, Bitmap bitmap, Dialog dialog) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        // The progress dialog is shown before saving starts. Its action wraps the save dialog so
        // that dialog can be dismissed from there.
        this.activity.showProgressDialog("图片正在保存中，请稍后····",
                new DismissDialogAction(this.dialog));
        this.activity.saveImage(this.bitmap);
    }

    @Override
    public void onDenied() {
        // Delegates to the default denial behaviour defined on the callback interface.
        PermissionRequester.Callback.DefaultImpls.onDenied(this);
    }
}
