// Stand-in for QMUI's emoji-aware text view (QMUIQQFaceView): a plain TextView.
package com.qmuiteam.qmui.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class QMUIQQFaceView extends TextView {
    public QMUIQQFaceView(Context context) {
        super(context);
    }

    public QMUIQQFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
