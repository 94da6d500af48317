// Stand-in for Glide's RequestManager: starts a request for one image source.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** load */
    public RequestBuilder q(String source) {
        return new RequestBuilder(context, source);
    }

    public RequestBuilder load(String source) {
        return q(source);
    }

    /** asBitmap: the source is given next, with v0. */
    public RequestBuilder g() {
        return new RequestBuilder(context, null);
    }
}
