// Stand-in for LitePal, the ORM the app keeps its rows in: a small store on Android's SQLite.
package org.litepal;

import android.content.Context;

public final class LitePal {
    static Context context;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
