/*
 * Wires LevelsActivity's views in ButterKnife's pattern. The constructor assigns topbar and
 * attaches a debouncing listener to each of the five level buttons, and every listener forwards to
 * the activity's onClick. The required-view lookups throw if an id is missing from the layout or
 * has the wrong type, so all six ids must exist.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

public class LevelsActivity_ViewBinding implements Unbinder {

    public LevelsActivity_ViewBinding(final LevelsActivity levelsActivity, final View view) {
        levelsActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // DebouncingOnClickListener drops further clicks until its reset runs on the main thread.
        // A quick double tap therefore opens one level screen, not two.
        Utils.findRequiredView(view, R.id.qib1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                levelsActivity.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                levelsActivity.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                levelsActivity.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                levelsActivity.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib5, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                levelsActivity.onClick(view);
            }
        });
    }

    /**
     * Does nothing, so the field and listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
