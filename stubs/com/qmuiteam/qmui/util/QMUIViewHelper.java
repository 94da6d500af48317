// Stand-in for QMUI's QMUIViewHelper: a view slides in or out along a direction by its own height
// or width.
package com.qmuiteam.qmui.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view in or out along a direction by its own width or height; the boolean named
 * setAnimTagId is ignored and the view always animates, whereas QMUI's slideIn and slideOut with
 * false there show or hide the view at once and return null.
 */
public final class QMUIViewHelper {
    private QMUIViewHelper() {
    }

    /** The view shows and slides in from where the direction starts. */
    public static TranslateAnimation slideIn(View view, int duration, Animation.AnimationListener listener,
                                             boolean setAnimTagId, QMUIDirection direction) {
        view.setVisibility(View.VISIBLE);
        return slide(view, duration, listener, -step(direction), 0, direction);
    }

    /** The view slides away along the direction, then is gone (before the listener hears the end). */
    public static TranslateAnimation slideOut(View view, int duration, Animation.AnimationListener listener,
                                              boolean setAnimTagId, QMUIDirection direction) {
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
        }, 0, step(direction), direction);
    }

    private static float step(QMUIDirection direction) {
        return direction == QMUIDirection.TOP_TO_BOTTOM || direction == QMUIDirection.LEFT_TO_RIGHT ? 1f : -1f;
    }

    private static TranslateAnimation slide(View view, int duration, Animation.AnimationListener listener,
                                            float from, float to, QMUIDirection direction) {
        boolean across = direction == QMUIDirection.LEFT_TO_RIGHT || direction == QMUIDirection.RIGHT_TO_LEFT;
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, across ? from : 0,
                Animation.RELATIVE_TO_SELF, across ? to : 0, Animation.RELATIVE_TO_SELF, across ? 0 : from,
                Animation.RELATIVE_TO_SELF, across ? 0 : to);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.clearAnimation();
        view.startAnimation(animation);
        return animation;
    }
}
