// Stand-in for ButterKnife's view lookups under their obfuscated names, handing on to
// butterknife.internal.Utils.
package butterknife.b;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    /** findRequiredView */
    public static View b(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType */
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
