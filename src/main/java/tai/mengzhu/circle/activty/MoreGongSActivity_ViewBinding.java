/*
 * Binds MoreGongSActivity's RecyclerView and top bar fields by looking up each id in the given
 * root view and casting it to the field's type. A missing view makes findRequiredViewAsType throw.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

public class MoreGongSActivity_ViewBinding implements Unbinder {
    public MoreGongSActivity_ViewBinding(MoreGongSActivity target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
