// Stand-in for QMUI's emoji-aware text view (QMUIQQFaceView): a plain TextView.
package com.qmuiteam.qmui.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class QMUIQQFaceView extends TextView {
    public QMUIQQFaceView(Context context) {
        super(context);
    }

    public QMUIQQFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text size in px. */
    public void setTextSize(int px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }
}
