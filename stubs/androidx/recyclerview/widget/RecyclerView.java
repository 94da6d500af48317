// Stand-in for AndroidX's RecyclerView: it creates and binds a view for every item of its adapter
// and lays them out in a scrolling list, or in rows of spanCount cells under a GridLayoutManager,
// with the offsets its item decorations ask for. Views are not recycled, which suits the app's short
// lists. Scrolling to an item brings it to the top, as far as the list scrolls, once it is laid out.
// Under a HORIZONTAL LinearLayoutManager (and no PagerSnapHelper) the items stand in one row that
// scrolls sideways.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, every view is built at once and sits in a ScrollView, or a
 * HorizontalScrollView for a sideways row, so adapter changes rebuild or rebind at once instead of
 * on the next layout pass, and decorations only add offsets and are never drawn.
 */
public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;

    private final ScrollView scroll;
    private HorizontalScrollView sideways;
    private final LinearLayout rows;
    private final SimpleItemAnimator itemAnimator = new SimpleItemAnimator();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /** Under a PagerSnapHelper with a horizontal LinearLayoutManager: the one item shown. */
    boolean snapsPages;
    private int page;
    private float downX;
    private boolean dragging;
    /** A scroll asked for before the items were laid out: taken up by the next layout. */
    private int pendingPosition = -1;
    private int pendingOffset;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroll = new ScrollView(context);
        scroll.setFillViewport(true);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        populate();
    }

    /** Puts the items in one row that scrolls sideways, or in the column, as the layout asks. */
    private void arrange() {
        boolean row = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == HORIZONTAL && !snapsPages;
        if (row && sideways == null) {
            sideways = new HorizontalScrollView(getContext());
        }
        ViewGroup parent = row ? sideways : scroll;
        if (rows.getParent() != parent) {
            ((ViewGroup) rows.getParent()).removeView(rows);
            removeAllViews();
            rows.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            parent.addView(rows, new LayoutParams(row ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    row ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
            addView(parent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
            // The library also calls onDetachedFromRecyclerView on the adapter it replaces; here
            // the old adapter is only dropped from attached.
            adapter.onAttachedToRecyclerView(this);
        }
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public SimpleItemAnimator getItemAnimator() {
        return itemAnimator;
    }


    /** Scrolls to the item at once: there is no animation here. */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /** Scrolls the item to offset px below the top, as far as the list scrolls. */
    void scrollToPositionWithOffset(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        if (!isLayoutRequested()) {
            scrollToPending();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollToPending();
    }

    private void scrollToPending() {
        ViewHolder holder = findViewHolderForAdapterPosition(pendingPosition);
        if (holder != null) {
            // Only the vertical scroll moves, so in the sideways row this scrolls nothing, where
            // the library's horizontal manager would bring the item into view.
            scroll.scrollTo(0, top(holder.itemView) - pendingOffset);
        }
        pendingPosition = -1;
    }

    /** The position of the first item that shows, or -1 when there is none. */
    int firstVisiblePosition() {
        for (ViewHolder holder : holders) {
            if (top(holder.itemView) + holder.itemView.getHeight() > scroll.getScrollY()) {
                return holder.position;
            }
        }
        return -1;
    }

    private static int top(View itemView) {
        return ((View) itemView.getParent()).getTop() + itemView.getTop();
    }

    /** Binds the item at this position to its view again. */
    @SuppressWarnings("unchecked")
    void rebind(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            adapter.onBindViewHolder(holder, position);
        }
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        populate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Under a PagerSnapHelper, shows that item; no scroll listener is told. */
    public void scrollToPosition(int position) {
        page = position;
        if (paged()) {
            showPage();
        } else {
            scrollToPositionWithOffset(position, 0);
        }
    }

    private boolean paged() {
        return snapsPages && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == HORIZONTAL;
    }

    /** The item shown (the first of a list), or -1 when there is none. */
    int shownPosition() {
        return holders.isEmpty() ? -1 : paged() ? page : 0;
    }

    private void showPage() {
        if (paged()) {
            for (ViewHolder holder : holders) {
                holder.itemView.setVisibility(holder.position == page ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!paged()) {
            return super.onInterceptTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    /** Under a PagerSnapHelper a drag to the left shows the next item, to the right the one before. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!paged()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                scrollToPosition(Math.max(0, Math.min(holders.size() - 1, page + (dx < 0 ? 1 : -1))));
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    // The library reports dragging and settling before idle, and calls onScrolled;
                    // here listeners hear only idle, once a drag passes the slop, even when it
                    // leaves the page unchanged at either end.
                    listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
                }
            }
            dragging = false;
        }
        return true;
    }

    /** The adapter position of an item view of this list, or -1. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (ViewHolder holder : holders) {
            if (holder.position == position) {
                return holder;
            }
        }
        return null;
    }

    /** Creates and binds every item anew. */
    @SuppressWarnings("unchecked")
    void populate() {
        arrange();
        rows.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        GridLayoutManager.SpanSizeLookup lookup =
                span > 1 ? ((GridLayoutManager) layoutManager).spanSizeLookup : null;
        LinearLayout row = null;
        int used = span;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            int size = lookup == null ? 1 : Math.min(span, lookup.getSpanSize(position));
            if (rows.getParent() == sideways) {
                row = rows;
            } else if (used + size > span) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            used += size;
            ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
            // In a column each cell gets width 0 and weight size, so a WRAP_CONTENT item stretches
            // to its share of the row, where the library would keep its wrapped width.
            LinearLayout.LayoutParams params = rows.getParent() == sideways
                    ? new LinearLayout.LayoutParams(given == null ? LayoutParams.WRAP_CONTENT : given.width,
                    given == null ? LayoutParams.WRAP_CONTENT : given.height)
                    : new LinearLayout.LayoutParams(0, given == null ? LayoutParams.WRAP_CONTENT : given.height, size);
            if (given instanceof MarginLayoutParams) {
                params.setMargins(((MarginLayoutParams) given).leftMargin, ((MarginLayoutParams) given).topMargin,
                        ((MarginLayoutParams) given).rightMargin, ((MarginLayoutParams) given).bottomMargin);
            }
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect out = new Rect();
                // The library asks decorations again at every layout, sharing one State; here they
                // are asked once per populate, with a fresh State each call.
                decoration.getItemOffsets(out, holder.itemView, this, new State());
                offsets.left += out.left;
                offsets.top += out.top;
                offsets.right += out.right;
                offsets.bottom += out.bottom;
            }
            params.leftMargin += offsets.left;
            params.topMargin += offsets.top;
            params.rightMargin += offsets.right;
            params.bottomMargin += offsets.bottom;
            row.addView(holder.itemView, params);
        }
        page = Math.max(0, Math.min(page, holders.size() - 1));
        showPage();
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        /** Binds this item again. */
        public final void notifyItemChanged(int position) {
            for (RecyclerView view : attached) {
                // The library may bind a new holder for a change animation; here the same holder
                // is bound again.
                view.rebind(position);
            }
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.populate();
            }
        }
    }
}
