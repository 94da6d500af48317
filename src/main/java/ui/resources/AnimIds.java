/*
 * Holds two int constants, named as animation resource IDs, with fixed values.
 */
package ui.resources;

public final class AnimIds {
    public static final int anim_7f0500fd = 2131034365;
    public static final int anim_7f050103 = 2131034371;
}
