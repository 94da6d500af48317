// Stand-in for QMUI's QMUIDialogAction, under the obfuscated name the app calls: only its listener.
package com.qmuiteam.qmui.widget.dialog;

public final class c_2 {
    private c_2() {
    }

    /** ActionListener: called with the dialog and the action's index when the action is tapped. */
    public interface b {
        void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index);
    }
}
