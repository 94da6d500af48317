/*
 * Holds two int constants, named as drawable resource IDs, with fixed values.
 */
package ui.resources;

public final class DrawableIds {
    public static final int drawable_7f070167 = 2131165543;
    public static final int drawable_7f07016b = 2131165547;
}
