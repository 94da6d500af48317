// Stand-in for Material's Snackbar: a dark bar along the bottom of the screen with a message and an
// action; the action runs its listener and closes the bar, which otherwise closes after its time.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;
    private final Button action;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(parent.getContext());
        action.setBackground(null);
        action.setAllCaps(false);
        action.setVisibility(View.GONE);
        bar.addView(action);
    }

    /** A bar in the screen's content view that holds this view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        // Material's make prefers a CoordinatorLayout found up the view tree; this stub always
        // uses the content view.
        return new Snackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text, duration);
    }

    public Snackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Every duration but LENGTH_SHORT closes after 2750 ms here; Material keeps
        // LENGTH_INDEFINITE open and reads positive values as milliseconds.
        bar.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
    }

    public void dismiss() {
        parent.removeView(bar);
    }
}
