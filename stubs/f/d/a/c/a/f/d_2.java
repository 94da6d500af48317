// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener, under the obfuscated names the app
// uses.
package f.d.a.c.a.f;

import android.view.View;

import f.d.a.c.a.b;

public interface d_2 {
    void a(b<?, ?> adapter, View view, int position);
}
