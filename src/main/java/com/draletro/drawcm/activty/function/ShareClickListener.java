/*
 * Handles the share button in the image dialog. After throttling repeated taps, it closes the
 * dialog and requests write access to external storage with a short reason. It passes both bitmaps
 * to SharePermissionCallback, which chooses which one to share.
 */
package com.draletro.drawcm.activty.function;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Checkable;

import com.media.picker.utils.permission.PermissionRequester;

import tai.mengzhu.circle.util.ClickTimeUtil;

public final class ShareClickListener implements View.OnClickListener {
    final FunctionWebActivity activity;
    final Dialog dialog;
    final Bitmap editedBitmap;
    final Bitmap originalBitmap;
    final long interval;
    final View view;

    public ShareClickListener(View view, long interval, Dialog dialog, FunctionWebActivity activity, Bitmap editedBitmap, Bitmap originalBitmap) {
        this.view = view;
        this.interval = interval;
        this.dialog = dialog;
        this.activity = activity;
        this.editedBitmap = editedBitmap;
        this.originalBitmap = originalBitmap;
    }

    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignores clicks repeated within the interval
        if (currentTimeMillis - ClickTimeUtil.getLastClickTime(this.view) > this.interval || (this.view instanceof Checkable)) {
            ClickTimeUtil.setLastClickTime(this.view, currentTimeMillis);
            // Unlike saving, the dialog is closed before the permission request, so it is gone
            // whether or not permission is granted.
            this.dialog.dismiss();
            PermissionRequester.request(this.activity, "用于保存图片到手机以便分享",
                    new SharePermissionCallback(this.editedBitmap, this.activity, this.originalBitmap),
                    "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
