/*
 * Holds three int constants, named as layout resource IDs, with fixed values.
 */
package ui.resources;

public final class LayoutIds {
    public static final int layout_7f0b0113 = 2131427603;
    public static final int layout_7f0b0114 = 2131427604;
    public static final int layout_7f0b0115 = 2131427605;
}
