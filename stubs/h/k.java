// Stand-in for kotlin.Pair under the obfuscated name the app calls (c = first, d = second); it hands
// on to kotlin-stdlib's Pair.
package h;

import kotlin.Pair;

public final class k<A, B> {
    private final Pair<A, B> pair;

    public k(A first, B second) {
        pair = new Pair<>(first, second);
    }

    public A c() {
        return pair.getFirst();
    }

    public B d() {
        return pair.getSecond();
    }
}
