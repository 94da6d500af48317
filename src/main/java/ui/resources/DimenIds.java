/*
 * Holds two int constants, named as dimension resource IDs, with fixed values.
 */
package ui.resources;

public final class DimenIds {
    public static final int dimen_7f06032e = 2131100462;
    public static final int dimen_7f06032f = 2131100463;
}
