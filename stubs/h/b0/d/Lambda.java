// Stand-in for kotlin.jvm.internal.Lambda under the half-cleaned name the app uses: the base of the
// app's hand-written lambda classes, holding their arity.
package h.b0.d;

public abstract class Lambda {
    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
