// Stand-in for QMUI's QMUIDirection by its real name: which way a view slides (f.j.a.p.e_2 is the same
// under its obfuscated name).
package com.qmuiteam.qmui.util;

public enum QMUIDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
