// Stand-in for the NiceVideoPlayer widget. Video playback is not rebuilt: the player stays idle, a
// dark frame with a play mark, as no code gives it a video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NiceVideoPlayer extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 8f;
        Path play = new Path();
        play.moveTo(x - r * 0.6f, y - r);
        play.lineTo(x + r, y);
        play.lineTo(x - r * 0.6f, y + r);
        play.close();
        canvas.drawPath(play, paint);
    }
}
