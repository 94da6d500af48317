// Stand-in for the sketchpad library's SketchpadView: draws its items over white. A drag from D to U
// adds an item in the colour, `size` wide: DOODLE the path; LINE D-U; RECTANGLE and OVAL in the D-U
// box; SQUARE that box squared on its longer side; CIRCLE centred on D through U; TRIANGLE_ARBITRARY
// the box's bottom corners and top middle; PARALLELOGRAM the box with its top side shifted right, and
// TRAPEZOID the box with its top side cut at each end, by a quarter of its width; POLYGON polygonN
// sides centred on D through U, a vertex up, filled or polygonSize wide; ERASER the path in white.
// Other modes draw nothing. h(text) and g(picture, shrunk to fit) go in the centre. n() undoes the
// last item, m() redoes it; o() draws the board into a new bitmap of the view's size.
package com.doris.sketchpad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import f.e.a.b.c_2;
import f.e.a.b.d_2;

import java.util.ArrayList;
import java.util.List;

public class SketchpadView extends View {
    private final List<Item> items = new ArrayList<>();
    private final List<Item> undone = new ArrayList<>();
    private c_2 model = c_2.LOCK;
    private int color = Color.BLACK;
    private float size = 6;
    private int polygonN = 3;
    private float polygonSize = 1;
    private boolean polygonFill;
    private float downX;
    private float downY;
    private Item drawing;

    public SketchpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModel(c_2 model) {
        this.model = model;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setPolygonN(int polygonN) {
        this.polygonN = polygonN;
    }

    public void setPolygonSize(float polygonSize) {
        this.polygonSize = polygonSize;
    }

    public void setPolygonFill(boolean polygonFill) {
        this.polygonFill = polygonFill;
    }

    /** A text sticker, 48 px, in the centre. */
    public void h(d_2 text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.getColor());
        paint.setTypeface(text.getTypeface());
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
        Item item = new Item(paint);
        item.text = text.getText();
        add(item);
    }

    /** A picture sticker in the centre, shrunk to fit the board; null adds nothing. */
    public void g(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Item item = new Item(new Paint(Paint.FILTER_BITMAP_FLAG));
        item.bitmap = bitmap;
        add(item);
    }

    /** undo */
    public void n() {
        synchronized (items) {
            if (!items.isEmpty()) {
                undone.add(items.remove(items.size() - 1));
            }
        }
        invalidate();
    }

    /** redo */
    public void m() {
        synchronized (items) {
            if (!undone.isEmpty()) {
                items.add(undone.remove(undone.size() - 1));
            }
        }
        invalidate();
    }

    /** The board as a bitmap of the view's size; may run off the main thread. */
    public Bitmap o() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawBoard(new Canvas(bitmap));
        return bitmap;
    }

    private void add(Item item) {
        synchronized (items) {
            items.add(item);
            undone.clear();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBoard(canvas);
        if (drawing != null) {
            drawing.draw(canvas, getWidth(), getHeight());
        }
    }

    private void drawBoard(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        synchronized (items) {
            for (Item item : items) {
                item.draw(canvas, getWidth(), getHeight());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (model == c_2.LOCK || model == c_2.NONE || model == c_2.STICKER_TEXT || model == c_2.STICKER_IMAGE) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(model == c_2.POLYGON && polygonFill ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setStrokeWidth(model == c_2.POLYGON ? polygonSize : size);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(model == c_2.ERASER ? Color.WHITE : color);
                drawing = new Item(paint);
                drawing.path = new Path();
                drawing.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (drawing == null) {
                    return false;
                }
                shape(drawing, x, y);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    add(drawing);
                    drawing = null;
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void shape(Item item, float x, float y) {
        if (model == c_2.DOODLE || model == c_2.ERASER) {
            item.path.lineTo(x, y);
            return;
        }
        Path path = new Path();
        RectF box = new RectF(Math.min(downX, x), Math.min(downY, y), Math.max(downX, x), Math.max(downY, y));
        float quarter = box.width() / 4;
        float radius = (float) Math.hypot(x - downX, y - downY);
        switch (model) {
            case LINE:
                path.moveTo(downX, downY);
                path.lineTo(x, y);
                break;
            case RECTANGLE:
                path.addRect(box, Path.Direction.CW);
                break;
            case OVAL:
                path.addOval(box, Path.Direction.CW);
                break;
            case SQUARE:
                float side = Math.max(box.width(), box.height());
                float toX = downX + Math.signum(x - downX) * side;
                float toY = downY + Math.signum(y - downY) * side;
                path.addRect(Math.min(downX, toX), Math.min(downY, toY), Math.max(downX, toX), Math.max(downY, toY),
                        Path.Direction.CW);
                break;
            case CIRCLE:
                path.addCircle(downX, downY, radius, Path.Direction.CW);
                break;
            case TRIANGLE_ARBITRARY:
                polygon(path, box.left, box.bottom, box.right, box.bottom, box.centerX(), box.top);
                break;
            case PARALLELOGRAM:
                polygon(path, box.left, box.bottom, box.right - quarter, box.bottom, box.right, box.top,
                        box.left + quarter, box.top);
                break;
            case TRAPEZOID:
                polygon(path, box.left, box.bottom, box.right, box.bottom, box.right - quarter, box.top,
                        box.left + quarter, box.top);
                break;
            case POLYGON:
                float[] points = new float[polygonN * 2];
                for (int i = 0; i < polygonN; i++) {
                    double angle = -Math.PI / 2 + 2 * Math.PI * i / polygonN;
                    points[2 * i] = downX + (float) (radius * Math.cos(angle));
                    points[2 * i + 1] = downY + (float) (radius * Math.sin(angle));
                }
                polygon(path, points);
                break;
            default:
                break;
        }
        item.path = path;
    }

    private static void polygon(Path path, float... points) {
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.close();
    }

    /** One thing on the board: a path, a text or a picture. */
    private static final class Item {
        final Paint paint;
        Path path;
        String text;
        Bitmap bitmap;

        Item(Paint paint) {
            this.paint = paint;
        }

        void draw(Canvas canvas, int width, int height) {
            if (path != null) {
                canvas.drawPath(path, paint);
            } else if (text != null) {
                canvas.drawText(text, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint);
            } else {
                float scale = Math.min(1, Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()));
                float w = bitmap.getWidth() * scale;
                float h = bitmap.getHeight() * scale;
                canvas.drawBitmap(bitmap, null, new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2,
                        (height + h) / 2), paint);
            }
        }
    }
}
