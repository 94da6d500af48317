package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

public class BjActivity_ViewBinding implements Unbinder {
	/**
	 * This throws if the layout lacks a QMUITopBarLayout with id topbar or a RecyclerView with id
	 * rv.
	 */
	public BjActivity_ViewBinding(BjActivity target, View source) {
		target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
	}
}
