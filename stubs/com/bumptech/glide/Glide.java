// Stand-in for Glide's entry point, with with() under the obfuscated name SaveImageTask calls (t); it
// hands on to the same entry point under its other name, b.
package com.bumptech.glide;

import android.app.Activity;

public final class Glide {
    private Glide() {
    }

    /** with */
    public static RequestManager t(Activity activity) {
        return b.u(activity);
    }
}
