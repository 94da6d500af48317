// Stand-in for Glide's RequestManager: starts a request for one image source, as a drawable or as a
// bitmap.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }

    public RequestBuilder<Drawable> load(String source) {
        return new RequestBuilder<Drawable>(context, false).load(source);
    }
}
