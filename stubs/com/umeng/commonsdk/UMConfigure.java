// Stand-in for the Umeng analytics SDK. Analytics are not rebuilt: pre-init only keeps what it was
// given, and nothing is ever sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
