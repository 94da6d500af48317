// Stand-in for kotlin.jvm.functions.Function0 under the obfuscated name the app uses.
package h.b0.c;

public interface a<R> {
    R invoke();
}
