// Stand-in for the sketchpad library's CircleThicknessView: a dot of the chosen size, in a frame that
// holds the largest.
package com.doris.sketchpad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleThicknessView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxSize = 1;
    private int size = 1;

    public CircleThicknessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = Math.min(getWidth(), getHeight()) / 2f / maxSize;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size * scale, paint);
    }
}
