// Stand-in for kotlin.jvm.internal.Lambda under the half-cleaned name the app uses: the base of the
// app's hand-written lambda classes, given their arity.
package h.b0.d;

public abstract class Lambda {
    public Lambda(int arity) {
    }
}
