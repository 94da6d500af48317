// Stand-in for kotlin.Unit under the obfuscated name the app uses (a = INSTANCE).
package h;

public final class t {
    public static final t a = new t();

    private t() {
    }
}
