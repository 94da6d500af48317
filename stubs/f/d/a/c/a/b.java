// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, under the obfuscated names the app
// calls: one item layout, a list of data, K (convert) to bind an item, item click, long-click and
// child-view click listeners, and an empty view shown across the whole list while there is no data. A
// subclass may give each view type its own layout.
package f.d.a.c.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import f.d.a.c.a.f.d_2;
import f.d.a.c.a.f.e_2;

public abstract class b<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private int emptyLayoutResId;
    private d_2 onItemClickListener;
    private e_2 onItemLongClickListener;
    private f.d.a.c.a.f.b onItemChildClickListener;
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private Context context;

    public b(int layoutResId) {
        this(layoutResId, null);
    }

    public b(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** Kotlin's default-argument constructor: bit 2 of mask leaves the data at its default, none. */
    public b(int layoutResId, List<T> data, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(layoutResId, (mask & 2) != 0 ? null : data);
    }

    /** The context of the list this adapter is shown in. */
    public Context R() {
        return context;
    }

    /** convert: binds one item to its view. */
    protected abstract void K(VH holder, T item);

    /** getItem */
    public T a0(int position) {
        return data.get(position);
    }

    public T getItem(int position) {
        return a0(position);
    }

    /** getItemPosition: the item's index in the data, or -1. */
    public int b0(T item) {
        return data.indexOf(item);
    }

    /** getDefItemCount: the number of data items. */
    public int T() {
        return data.size();
    }

    /** The item layout of this view type. */
    protected int layoutFor(int viewType) {
        return layoutResId;
    }

    /** addChildClickViewIds: these views of each item report clicks to the child click listener. */
    public void D(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    /** setOnItemChildClickListener */
    public void t0(f.d.a.c.a.f.b listener) {
        onItemChildClickListener = listener;
    }

    /** setNewInstance: shows this list (none when null). */
    public void r0(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** addData: appends this item and shows it. */
    public void E(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    /** setEmptyView: the layout shown while there is no data. */
    public void o0(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(d_2 listener) {
        w0(listener);
    }

    public void setOnItemLongClickListener(e_2 listener) {
        y0(listener);
    }

    /** setOnItemClickListener */
    public void w0(d_2 listener) {
        onItemClickListener = listener;
    }

    /** setOnItemLongClickListener */
    public void y0(e_2 listener) {
        onItemLongClickListener = listener;
    }

    private boolean showsEmptyView() {
        return emptyLayoutResId != 0 && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == EMPTY_VIEW ? emptyLayoutResId : layoutFor(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        VH holder = (VH) new BaseViewHolder(view);
        if (viewType != EMPTY_VIEW) {
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.a(this, v, holder.getAdapterPosition());
                }
            });
            view.setOnLongClickListener(v -> onItemLongClickListener != null
                    && onItemLongClickListener.a(this, v, holder.getAdapterPosition()));
            for (int id : childClickViewIds) {
                View child = view.findViewById(id);
                if (child != null) {
                    child.setOnClickListener(v -> {
                        if (onItemChildClickListener != null) {
                            onItemChildClickListener.a(this, v, holder.getAdapterPosition());
                        }
                    });
                }
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (getItemViewType(position) != EMPTY_VIEW) {
            K(holder, data.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == EMPTY_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
