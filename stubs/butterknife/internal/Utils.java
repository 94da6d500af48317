// Stand-in for ButterKnife's view lookups used by the X_ViewBinding classes.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    /** The view with this id; throws naming the field when the layout does not hold it. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = source.getResources().getResourceEntryName(id);
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                    + " was not found.");
        }
        return view;
    }

    /** As findRequiredView, and throws naming the field when the view has another type. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        if (!cls.isInstance(view)) {
            String name = source.getResources().getResourceEntryName(id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type.");
        }
        return cls.cast(view);
    }
}
