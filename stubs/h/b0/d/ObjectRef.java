// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the half-cleaned name the app uses (a = element).
package h.b0.d;

public final class ObjectRef {
    public Object a;
}
