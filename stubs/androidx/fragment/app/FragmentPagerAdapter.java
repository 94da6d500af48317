// Stand-in for AndroidX's FragmentPagerAdapter: the pages of a pager as fragments, which the pager
// shows through this adapter's FragmentManager.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Shows page position in the pager, in place of page previous (-1: none). */
    public final void showPage(ViewGroup pager, int previous, int position) {
        if (previous >= 0) {
            fragmentManager.hide(getItem(previous), pager);
        }
        fragmentManager.show(getItem(position), pager);
    }
}
