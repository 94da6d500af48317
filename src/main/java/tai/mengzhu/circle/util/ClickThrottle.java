/*
 * Reports whether a call comes within 200 ms of the previous call, using one static timestamp
 * shared by all callers; every call moves that timestamp forward.
 */
package tai.mengzhu.circle.util;

public class ClickThrottle {
    private static long lastClickTime = 0;

    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isRapidClick = (currentTime - lastClickTime) <= 200;
        lastClickTime = currentTime;
        return isRapidClick;
    }
}
