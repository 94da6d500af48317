/*
 * Handles the save button in the image dialog. After throttling repeated taps, it requests
 * permission to manage external storage, showing a short reason to the user. It hands the captured
 * bitmap and the dialog to SaveFilePermissionCallback, which saves the image once permission is
 * granted.
 */
package com.draletro.drawcm.activty.function;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Checkable;

import com.media.picker.utils.permission.PermissionRequester;

import tai.mengzhu.circle.util.ClickTimeUtil;

public final class SaveFileClickListener implements View.OnClickListener {
    final FunctionWebActivity activity;
    final Dialog dialog;
    /**
     * Only the original capture is kept here, so saving never uses an edited bitmap.
     */
    final Bitmap originalBitmap;
    final long interval;
    final View view;

    public SaveFileClickListener(View view, long interval, FunctionWebActivity activity, Bitmap originalBitmap, Dialog dialog) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
        this.originalBitmap = originalBitmap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignores clicks repeated within the interval
        if (currentTimeMillis - ClickTimeUtil.getLastClickTime(this.view) > this.interval || (this.view instanceof Checkable)) {
            ClickTimeUtil.setLastClickTime(this.view, currentTimeMillis);
            // The dialog stays open here and
            // is closed by the progress dialog's action instead.
            PermissionRequester.request(this.activity, "用于保存文件到手机本地",
                    new SaveFilePermissionCallback(this.activity, this.originalBitmap, this.dialog),
                    "android.permission.MANAGE_EXTERNAL_STORAGE");
        }
    }
}
