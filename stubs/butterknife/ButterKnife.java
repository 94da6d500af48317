// Stand-in for ButterKnife's runtime: bind(activity) runs the activity's X_ViewBinding class (written
// beside it) on the activity's content, as the real library does.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Runs the binding of the nearest class that has one; a class without any binds nothing. */
    public static Unbinder bind(Activity target) {
        View source = target.getWindow().getDecorView();
        for (Class<?> cls = target.getClass(); cls != null && cls != Activity.class; cls = cls.getSuperclass()) {
            Constructor<?> constructor;
            try {
                constructor = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader())
                        .getConstructor(cls, View.class);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            try {
                return (Unbinder) constructor.newInstance(target, source);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + cls.getName(), e.getCause());
            }
        }
        return () -> {
        };
    }
}
