// Stand-in for BaseRecyclerViewAdapterHelper's OnItemLongClickListener, under the obfuscated names the
// app uses. True when the long click was handled.
package f.d.a.c.a.f;

import android.view.View;

import f.d.a.c.a.b;

public interface e_2 {
    boolean a(b adapter, View view, int position);
}
