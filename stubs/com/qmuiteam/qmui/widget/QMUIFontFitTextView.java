// Stand-in for QMUI's QMUIFontFitTextView: a TextView.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain TextView here: its text keeps one size, while QMUI's shrinks the text to fit.
 */
public class QMUIFontFitTextView extends TextView {
    public QMUIFontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
