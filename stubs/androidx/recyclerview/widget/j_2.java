// Stand-in for AndroidX's PagerSnapHelper under the obfuscated name the app uses: a horizontal list
// shows one full-width item at a time, and a drag turns one page.
package androidx.recyclerview.widget;

public class j_2 {
    /** attachToRecyclerView */
    public void b(RecyclerView recyclerView) {
        recyclerView.snapsPages = true;
        recyclerView.populate();
        recyclerView.p1(0);
    }
}
