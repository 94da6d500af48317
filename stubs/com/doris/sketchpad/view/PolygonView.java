// Stand-in for the sketchpad library's PolygonView: a preview of the regular polygon of n sides, in the
// colour, filled or drawn `size` wide.
package com.doris.sketchpad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class PolygonView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int n = 3;
    private float size = 1;
    private boolean fill;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setIsFill(boolean fill) {
        this.fill = fill;
        invalidate();
    }

    public void setN(int n) {
        this.n = n;
        invalidate();
    }

    public int getN() {
        return n;
    }

    public void setSize(float size) {
        this.size = size;
        invalidate();
    }

    public float getSize() {
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - size;
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / n;
            float x = getWidth() / 2f + (float) (radius * Math.cos(angle));
            float y = getHeight() / 2f + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        canvas.drawPath(path, paint);
    }
}
