/*
 * Callbacks for a drag update (thumb index, touch Y, ratio) and a release.
 */
package popup.listener;

public interface DragListener {
    void onDrag(int thumbIndex, float touchY, float ratio);

    void onRelease();
}
