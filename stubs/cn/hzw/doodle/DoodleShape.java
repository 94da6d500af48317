// Stand-in for Doodle's shapes: HAND_WRITE follows the finger.
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
