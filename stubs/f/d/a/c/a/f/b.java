// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener, under the obfuscated names the
// app uses: a click on a child view of an item that addChildClickViewIds named.
package f.d.a.c.a.f;

import android.view.View;

public interface b {
    void a(f.d.a.c.a.b<?, ?> adapter, View view, int position);
}
