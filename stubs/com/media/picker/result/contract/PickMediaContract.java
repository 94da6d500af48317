// Stand-in for the media picker's contract: opens the system's picture picker; the answer is the
// picked file's path (content the picker hands over is first copied to a file in the app's cache).
package com.media.picker.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import com.media.picker.model.MediaPickerConfig;
import com.media.picker.result.PickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PickMediaContract extends ActivityResultContract<MediaPickerConfig, PickResult> {
    private Context context;

    @Override
    public Intent createIntent(Context context, MediaPickerConfig input) {
        this.context = context.getApplicationContext();
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    @Override
    public PickResult parseResult(int resultCode, Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            return new PickResult(null);
        }
        if ("file".equals(uri.getScheme())) {
            return new PickResult(uri.getPath());
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new PickResult(copy.getPath());
        } catch (Exception e) {
            return new PickResult(null);
        }
    }
}
