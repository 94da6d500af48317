// Stand-in for androidx.interpolator's FastOutLinearInInterpolator:
// the cubic Bezier from (0, 0) to (1, 1) with control points (0.4, 0) and (1, 1).
package androidx.interpolator.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutLinearInInterpolator extends PathInterpolator {
    public FastOutLinearInInterpolator() {
        super(0.4f, 0f, 1f, 1f);
    }
}
