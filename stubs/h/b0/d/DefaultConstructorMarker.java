// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under the half-cleaned name the app uses.
package h.b0.d;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
