// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under the obfuscated name the app uses:
// the marker parameter of a default-argument constructor.
package h.b0.d;

public final class g_2 {
    private g_2() {
    }
}
