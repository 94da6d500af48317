// Stand-in for androidx.interpolator's FastOutLinearInInterpolator (obfuscated name):
// the cubic Bezier from (0, 0) to (1, 1) with control points (0.4, 0) and (1, 1).
package d.m.a.a;

import android.view.animation.PathInterpolator;

public class b extends PathInterpolator {
    public b() {
        super(0.4f, 0f, 1f, 1f);
    }
}
