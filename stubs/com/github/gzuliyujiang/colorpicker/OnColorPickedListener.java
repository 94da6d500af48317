// Stand-in for AndroidPicker's OnColorPickedListener: the colour chosen in the ColorPicker.
package com.github.gzuliyujiang.colorpicker;

public interface OnColorPickedListener {
    void onColorPicked(int pickedColor);
}
