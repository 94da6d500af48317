// Stand-in for Glide's entry point, with with() under its own name and under the obfuscated name
// SaveImageTask calls (t); both hand on to the same entry point under its other name, b.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return b.u(context);
    }

    /** with */
    public static RequestManager t(Activity activity) {
        return b.u(activity);
    }
}
