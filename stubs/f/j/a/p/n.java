// Stand-in for QMUI's QMUIViewHelper, under the obfuscated names the app calls: a view slides in or
// out along a direction by its own height.
package f.j.a.p;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class n {
    private n() {
    }

    /** slideIn: the view shows and slides in from where the direction starts. */
    public static TranslateAnimation i(View view, int duration, Animation.AnimationListener listener,
                                       boolean setAnimTagId, e_2 direction) {
        view.setVisibility(View.VISIBLE);
        return slide(view, duration, listener, -step(direction), 0);
    }

    /** slideOut: the view slides away along the direction, then is gone (before the listener hears the end). */
    public static TranslateAnimation j(View view, int duration, Animation.AnimationListener listener,
                                       boolean setAnimTagId, e_2 direction) {
        return slide(view, duration, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        }, 0, step(direction));
    }

    private static float step(e_2 direction) {
        return direction == e_2.TOP_TO_BOTTOM ? 1f : -1f;
    }

    private static TranslateAnimation slide(View view, int duration, Animation.AnimationListener listener,
                                            float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.clearAnimation();
        view.startAnimation(animation);
        return animation;
    }
}
