// Stand-in for XPopup's LoadingPopupView: a spinner and a line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    public LoadingPopupView(Context context, String title) {
        super(context);
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(title);
        text.setPadding(padding, 0, 0, 0);
        row.addView(text);
        addView(row);
    }
}
