// Stand-in for QMUI's QMUIDirection, under the obfuscated name the app calls: which way a view slides.
package f.j.a.p;

public enum e_2 {
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
