// Stand-in for androidx.interpolator's LinearOutSlowInInterpolator:
// the cubic Bezier from (0, 0) to (1, 1) with control points (0, 0) and (0.2, 1).
package androidx.interpolator.view.animation;

import android.view.animation.PathInterpolator;

public class LinearOutSlowInInterpolator extends PathInterpolator {
    public LinearOutSlowInInterpolator() {
        super(0f, 0f, 0.2f, 1f);
    }
}
