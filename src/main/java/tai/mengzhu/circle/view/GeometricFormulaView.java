package tai.mengzhu.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows one formula of a geometry screen, given in the layout as the view's text.
 */
public class GeometricFormulaView extends TextView {
    public GeometricFormulaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
