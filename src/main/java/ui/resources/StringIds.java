/*
 * Holds one int constant, named as a string resource ID, with a fixed value.
 */
package ui.resources;

public final class StringIds {
    public static final int string_7f0f00a4 = 2131689636;
}
