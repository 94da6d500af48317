/*
 * Holds three integer resource id constants, fixed at compile time.
 */
package app.ids;

/** Resource id constants. */
public final class IdRes {
    public static final int firstId = 2131231241;
    public static final int secondId = 2131231715;
    public static final int thirdId = 2131232000;
}
