// Stand-in for Glide's RequestBuilder: decodes an app asset (file:///android_asset/...) or a file
// into the view it is given; other sources leave the view as it is.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {
    private static final String ASSET = "file:///android_asset/";
    private final Context context;
    private final String source;

    RequestBuilder(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    /** override: the size to decode at; images are decoded at their own size here. */
    public RequestBuilder R(int size) {
        return this;
    }

    /** into */
    public void s0(ImageView view) {
        Bitmap bitmap = null;
        if (source.startsWith(ASSET)) {
            try (InputStream in = context.getAssets().open(source.substring(ASSET.length()))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
        } else if (!source.contains("://")) {
            bitmap = BitmapFactory.decodeFile(source);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
