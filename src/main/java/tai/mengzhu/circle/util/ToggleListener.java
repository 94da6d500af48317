/*
 * Callback interface that is passed the new on or off state when something is switched.
 */
package tai.mengzhu.circle.util;

public interface ToggleListener {
    void onToggle(boolean isOn);
}
