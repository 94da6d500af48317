// Stand-in for AndroidX's LinearLayoutManager: RecyclerView lays its items out one under another, or
// one beside another when horizontal; this reads and sets how far that column is scrolled.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /** findFirstCompletelyVisibleItemPosition: the item shown, or -1. */
    public int a2() {
        return recyclerView == null ? -1 : recyclerView.shownPosition();
    }

    /** findFirstVisibleItemPosition: -1 when nothing shows. */
    public int Z1() {
        return recyclerView == null ? -1 : recyclerView.firstVisiblePosition();
    }

    /** scrollToPositionWithOffset */
    public void A2(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToPositionWithOffset(position, offset);
        }
    }
}
