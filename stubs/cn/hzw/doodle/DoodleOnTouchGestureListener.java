// Stand-in for Doodle's DoodleOnTouchGestureListener: a finger's drag becomes one stroke on the view.
package cn.hzw.doodle;

import android.view.MotionEvent;

public class DoodleOnTouchGestureListener {
    private final DoodleView doodle;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        this.doodle = doodle;
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                doodle.startStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    doodle.extendStroke(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                doodle.extendStroke(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                doodle.extendStroke(event.getX(), event.getY());
                return true;
            default:
                return false;
        }
    }

    /** Told when an item is selected in edit mode. */
    public interface ISelectionListener {
    }
}
