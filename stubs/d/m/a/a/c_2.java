// Stand-in for androidx.interpolator's LinearOutSlowInInterpolator (obfuscated name):
// the cubic Bezier from (0, 0) to (1, 1) with control points (0, 0) and (0.2, 1).
package d.m.a.a;

import android.view.animation.PathInterpolator;

public class c_2 extends PathInterpolator {
    public c_2() {
        super(0f, 0f, 0.2f, 1f);
    }
}
