// Stand-in for QMUI's QMUIViewHelper by its real names, handing on to f.j.a.p.n (the same helper
// under its obfuscated names).
package com.qmuiteam.qmui.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import f.j.a.p.e_2;
import f.j.a.p.n;

public final class QMUIViewHelper {
    private QMUIViewHelper() {
    }

    public static TranslateAnimation slideIn(View view, int duration, Animation.AnimationListener listener,
                                             boolean setAnimTagId, QMUIDirection direction) {
        return n.i(view, duration, listener, setAnimTagId, e_2.valueOf(direction.name()));
    }

    public static TranslateAnimation slideOut(View view, int duration, Animation.AnimationListener listener,
                                              boolean setAnimTagId, QMUIDirection direction) {
        return n.j(view, duration, listener, setAnimTagId, e_2.valueOf(direction.name()));
    }
}
