// Stand-in for QMUI's QMUISkinManager (obfuscated name): one default skin, nothing to switch.
package f.j.a.n;

import android.content.Context;

public final class QMUISkinManager {
    private static final QMUISkinManager DEFAULT = new QMUISkinManager();

    private QMUISkinManager() {
    }

    /** defaultInstance */
    public static QMUISkinManager h(Context context) {
        return DEFAULT;
    }
}
