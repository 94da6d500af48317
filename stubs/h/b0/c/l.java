// Stand-in for kotlin.jvm.functions.Function1 under the obfuscated name the app uses.
package h.b0.c;

public interface l<P, R> {
    R invoke(P p);
}
