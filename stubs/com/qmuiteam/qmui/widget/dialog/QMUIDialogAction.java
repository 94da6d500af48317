// Stand-in for QMUI's QMUIDialogAction: only its listener.
package com.qmuiteam.qmui.widget.dialog;

public final class QMUIDialogAction {
    private QMUIDialogAction() {
    }

    /** Called with the dialog and the action's index when the action is tapped. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
