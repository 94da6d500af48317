// Stand-in for QMUI's QMUIAlphaTextView: a TextView.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Unlike QMUI's, it keeps full alpha when pressed or disabled.
 */
public class QMUIAlphaTextView extends TextView {
    public QMUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
