// Stand-in for AndroidX's FragmentManager: runs a fragment's view into a container of its activity
// (attach, create the view, view created) and takes it down again (destroy the view).
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final FragmentActivity activity;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Shows the fragment's view as the container's only child. */
    void show(Fragment fragment, ViewGroup container) {
        if (fragment.activity == null) {
            fragment.activity = activity;
            fragment.onAttach(activity);
        }
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        container.removeAllViews();
        container.addView(view);
        fragment.view = view;
        fragment.onViewCreated(view, null);
    }

    void hide(Fragment fragment, ViewGroup container) {
        container.removeView(fragment.view);
        fragment.onDestroyView();
        fragment.view = null;
    }
}
