// Stand-in for QMUI's QMUIDirection: which way a view slides.
package com.qmuiteam.qmui.util;

public enum QMUIDirection {
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
