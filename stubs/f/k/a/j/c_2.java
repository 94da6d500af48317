// Stand-in for the media picker's settings under their obfuscated name: c0 is the screen orientation
// the picker keeps.
package f.k.a.j;

import com.media.picker.model.MediaPickerConfig;

public class c_2 extends MediaPickerConfig {
    private int orientation;

    public void c0(int orientation) {
        this.orientation = orientation;
    }
}
