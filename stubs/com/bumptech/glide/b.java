// Stand-in for Glide's entry point (com.bumptech.glide.Glide) under the obfuscated name the app calls.
package com.bumptech.glide;

import android.content.Context;

public final class b {
    private b() {
    }

    /** with */
    public static RequestManager u(Context context) {
        return new RequestManager(context);
    }
}
