/*
 * Shared static Interpolator instances for animations: linear, the AndroidX fast-out-slow-in and
 * linear-out-slow-in curves, a decelerating curve, and an ease-out-quint curve computed inline.
 * Each field is created once when the class loads and reused by every caller.
 */
package ui.resources;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {
    /** 线性 预期进度直接看做 与 当前进度对应 */
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    static {
        new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
    }

    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    public static final Interpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();

    /** 由快变慢 */
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    static {
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
    }

    /**
     * Maps input 0 to 0 and input 1 to 1.
     */
    public static final Interpolator EASE_OUT_QUINT_INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            // (input - 1)^5 + 1
            float shifted = input - 1.0F;
            // At input 0.5, shifted is -0.5, and its fifth power is -0.03125, so the result is
            // 0.96875; most of the motion happens early.
            return shifted * shifted * shifted * shifted * shifted + 1.0F;
        }
    };
}
