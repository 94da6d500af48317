/*
 * Fills AddBjActivity's three bound view fields from a root view. Butter Knife's
 * findRequiredViewAsType throws when an id is absent or the view has another type, so the layout
 * must contain all three ids.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

public class AddBjActivity_ViewBinding implements Unbinder {
	public AddBjActivity_ViewBinding(AddBjActivity target, View source) {
		target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
		target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
		target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
	}

	@Override
	public void unbind() {
	}
}
