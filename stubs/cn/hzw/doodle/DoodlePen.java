// Stand-in for Doodle's pens: BRUSH draws in the colour, ERASER shows the picture again.
package cn.hzw.doodle;

public enum DoodlePen {
    BRUSH, ERASER
}
