/*
 * Binds ShuduActivity's four view fields by id and routes the answer, withdraw, refresh and
 * illustrate buttons to its single onClick, which tells them apart by view id. Each lookup throws
 * when its id is absent from the layout, so the layout must contain all eight views.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import tai.mengzhu.circle.view.shudu.ShuduView;

public class ShuduActivity_ViewBinding implements Unbinder {
    public ShuduActivity_ViewBinding(ShuduActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.shuduView = Utils.findRequiredViewAsType(source, R.id.shudu, "field 'shuduView'", ShuduView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.time, "field 'timer'", Chronometer.class);
        // DebouncingOnClickListener drops rapid repeated clicks before it calls doClick, so a
        // double tap does not, for example, undo twice.
        Utils.findRequiredView(source, R.id.qib_answer, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.qib_withdraw, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.qib_refresh, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.illustrate, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
