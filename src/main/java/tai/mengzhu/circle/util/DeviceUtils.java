package tai.mengzhu.circle.util;

import android.content.Context;

/**
 * What kind of device the app runs on.
 */
public class DeviceUtils {

    /** A tablet: the screen's smallest width is at least 600 dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
