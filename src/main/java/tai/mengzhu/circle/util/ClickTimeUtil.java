package tai.mengzhu.circle.util;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The time of the last accepted click of each view, which the click listeners compare with now to
 * drop repeated taps. Unlike ClickThrottle, each view keeps its own time.
 */
public final class ClickTimeUtil {
    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    private ClickTimeUtil() {
    }

    /** In milliseconds; 0 for a view never clicked. */
    public static long getLastClickTime(View view) {
        Long time = lastClickTimes.get(view);
        return time == null ? 0 : time;
    }

    public static void setLastClickTime(View view, long time) {
        lastClickTimes.put(view, time);
    }

    /** The same time, under the name FormulaManualActivity's listeners read. */
    public static long getLastClickTimeTag(View view) {
        return getLastClickTime(view);
    }

    public static void setLastClickTimeTag(View view, long time) {
        setLastClickTime(view, time);
    }
}
