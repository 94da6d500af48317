// Stand-in for QMUI's top bar (QMUITopBarLayout), with the members the app calls: buttons on the
// left, a centred title, buttons on the right and a separator line along the bottom. The layout's
// android:textColor colours the title, the text buttons and the back arrow.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

public class QMUITopBarLayout extends FrameLayout {
    private final LinearLayout leftButtons;
    private final LinearLayout rightButtons;
    private final QMUIQQFaceView title;
    private final View separator;
    private final int textColor;
    private final int height;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        textColor = a.getColor(0, Color.BLACK);
        a.recycle();
        height = dp(56);
        setMinimumHeight(height);
        title = new QMUIQQFaceView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(textColor);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER_VERTICAL));
        leftButtons = new LinearLayout(context);
        addView(leftButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));
        rightButtons = new LinearLayout(context);
        addView(rightButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END));
        separator = new View(context);
        separator.setBackgroundColor(Color.TRANSPARENT);
        addView(separator, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    /** The bar itself: here the layout is the bar. */
    public View getTopBar() {
        return this;
    }

    public QMUIQQFaceView setTitle(String text) {
        title.setText(text);
        return title;
    }

    /** The colour of the line along the bottom of the bar. */
    public void updateBottomSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        // Each call generates a new id and draws its own chevron, while QMUI gives the back button
        // one fixed id and its back-icon drawable from the library's resources.
        QMUIAlphaImageButton button = imageButton(View.generateViewId());
        button.setImageDrawable(new BackArrow(textColor, dp(2)));
        leftButtons.addView(button, new LinearLayout.LayoutParams(height, height));
        return button;
    }

    /** An image button at the left end of the bar. */
    public QMUIAlphaImageButton addLeftImageButton(int drawableRes, int viewId) {
        QMUIAlphaImageButton button = imageButton(viewId);
        button.setImageResource(drawableRes);
        leftButtons.addView(button, new LinearLayout.LayoutParams(height, height));
        return button;
    }

    /** An image button at the right end of the bar. */
    public QMUIAlphaImageButton addRightImageButton(int drawableRes, int viewId) {
        QMUIAlphaImageButton button = imageButton(viewId);
        button.setImageResource(drawableRes);
        rightButtons.addView(button, new LinearLayout.LayoutParams(height, height));
        return button;
    }

    /** A text button at the right end of the bar. */
    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextColor(textColor);
        button.setBackground(null);
        button.setMinWidth(height);
        rightButtons.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height));
        return button;
    }

    private QMUIAlphaImageButton imageButton(int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(viewId);
        button.setBackground(null);
        button.setPadding(dp(14), dp(14), dp(14), dp(14));
        button.setScaleType(QMUIAlphaImageButton.ScaleType.FIT_CENTER);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** A left-pointing chevron in the bar's text colour. */
    private static final class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BackArrow(int color, int stroke) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            size = stroke * 12;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path path = new Path();
            path.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.2f);
            path.lineTo(b.left + b.width() * 0.3f, b.centerY());
            path.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
