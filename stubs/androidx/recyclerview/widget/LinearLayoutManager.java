// Stand-in for AndroidX's LinearLayoutManager: RecyclerView lays its items out one under another;
// this reads and sets how far that column is scrolled.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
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
