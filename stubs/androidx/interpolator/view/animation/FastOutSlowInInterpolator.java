// Stand-in for androidx.interpolator's FastOutSlowInInterpolator:
// the cubic Bezier from (0, 0) to (1, 1) with control points (0.4, 0) and (0.2, 1).
package androidx.interpolator.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator extends PathInterpolator {
    public FastOutSlowInInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
