// Stand-in for kotlin.Unit under the obfuscated name the app uses (a = INSTANCE).
package h;

public final class Unit {
    public static final Unit a = new Unit();

    private Unit() {
    }
}
