// Stand-in for kotlin.jvm.internal.Lambda under the obfuscated name the app uses.
package h.b0.d;

public abstract class k extends Lambda {
    public k(int arity) {
        super(arity);
    }
}
