// Stand-in for AndroidPicker's ColorPicker dialog: red, green and blue bars over a preview of the
// colour, and 确定, which hands the colour to the listener.
package com.github.gzuliyujiang.colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPicker extends Dialog {
    private final SeekBar[] bars = new SeekBar[3];
    private final View preview;
    private OnColorPickedListener listener;

    public ColorPicker(Activity activity) {
        super(activity);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        preview = new View(activity);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, padding * 3));
        String[] names = {"R", "G", "B"};
        for (int i = 0; i < bars.length; i++) {
            TextView label = new TextView(activity);
            label.setText(names[i]);
            root.addView(label);
            bars[i] = new SeekBar(activity);
            bars[i].setMax(255);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    preview.setBackgroundColor(color());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(bars[i]);
        }
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onColorPicked(color());
            }
            dismiss();
        });
        root.addView(ok);
        setContentView(root);
        preview.setBackgroundColor(color());
    }

    private int color() {
        return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }

    public void setInitColor(int color) {
        bars[0].setProgress(Color.red(color));
        bars[1].setProgress(Color.green(color));
        bars[2].setProgress(Color.blue(color));
    }

    public void setOnColorPickListener(OnColorPickedListener listener) {
        this.listener = listener;
    }
}
