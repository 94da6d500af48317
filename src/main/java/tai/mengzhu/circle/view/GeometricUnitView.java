/*
 * Builds one RadioButton for each entry of UNITS, laid out in a row with equal widths. The unit
 * field holds the current unit, so the change callback can report both the unit left and the unit
 * chosen. The listener is optional and can be set at any time.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Length unit picker of the geometry screens: one button per unit, cm checked at first. A change
 * tells the listener the unit left and the unit chosen.
 */
public class GeometricUnitView extends RadioGroup {
    private static final String[] UNITS = {"mm", "cm", "dm", "m", "km"};

    public interface ChangeUnitListener {
        void onChange(String oldUnit, String newUnit);
    }

    private String unit = "cm";
    private ChangeUnitListener listener;

    public GeometricUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String name : UNITS) {
            RadioButton button = new RadioButton(context);
            button.setId(generateViewId());
            button.setText(name);
            // The checked unit shows white on green, the others dark on grey.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(0xFF2EA05A));
            background.addState(new int[0], new ColorDrawable(0xFFEEEEEE));
            button.setBackground(background);
            button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{0xFFFFFFFF, 0xFF333333}));
            // Width 0 with weight 1 divides the group's width equally among the five buttons.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // check() runs before setOnCheckedChangeListener is installed, so the initial cm check
            // reaches no listener and unit stays "cm".
            if (name.equals(unit)) {
                check(button.getId());
            }
        }
        setOnCheckedChangeListener((group, checkedId) -> {
            // The button text is the UNITS entry, so it serves as the unit name.
            String chosen = ((RadioButton) findViewById(checkedId)).getText().toString();
            String old = unit;
            // unit is updated even when no listener is set, so a listener set later still gets the
            // right old unit.
            unit = chosen;
            if (listener != null && !old.equals(chosen)) {
                listener.onChange(old, chosen);
            }
        });
    }

    public void setChangeUnitListener(ChangeUnitListener listener) {
        this.listener = listener;
    }
}
