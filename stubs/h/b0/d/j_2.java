// Stand-in for kotlin.jvm.internal.Intrinsics' parameter check under the obfuscated name the app
// calls; it hands on to kotlin-stdlib.
package h.b0.d;

public final class j_2 {
    private j_2() {
    }

    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
