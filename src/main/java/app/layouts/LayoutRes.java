package app.layouts;

/** Resource id constant. */
public final class LayoutRes {
    /**
     * Compile-time constant: referencing classes inline it, so edits need recompiling them.
     */
    public static final int conversionLayoutId = 2130904184;
}
