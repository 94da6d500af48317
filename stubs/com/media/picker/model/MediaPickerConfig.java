// Stand-in for the media picker's settings: the stand-in picks one picture with the system's picker;
// setOrientation is the screen orientation the picker keeps.
package com.media.picker.model;

public class MediaPickerConfig {
    private int orientation;

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
