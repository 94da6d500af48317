// Stand-in for kotlin.jvm.functions.Function0 under the half-cleaned name the app uses.
package h.b0.c;

public interface Function0<R> {
    R invoke();
}
