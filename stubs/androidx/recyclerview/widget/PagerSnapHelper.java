// Stand-in for AndroidX's PagerSnapHelper: a horizontal list shows one full-width item at a time,
// and a drag turns one page.
package androidx.recyclerview.widget;

public class PagerSnapHelper {
    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.snapsPages = true;
        recyclerView.populate();
        recyclerView.scrollToPosition(0);
    }
}
