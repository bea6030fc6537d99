/*
 * Draws one filled sine curve across the view whenever showing is on and the view has a size. The
 * path is rebuilt on every draw from the current width and height, and setShowWave triggers the
 * redraw. Each constructor sets the same fixed paint colour.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water wave behind the recording button: one sine period across the width, its mean level at half
 * the height and its amplitude a tenth of the height, filled below. Nothing is drawn until
 * setShowWave(true).
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean showWave;

    public WaveView(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#284a82fa"));
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#284a82fa"));
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#284a82fa"));
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A zero width would put a zero divisor in the sine step, so nothing is drawn before
        // layout.
        if (!showWave || width == 0 || height == 0) {
            return;
        }
        float level = height / 2f;
        float amplitude = height / 10f;
        path.reset();
        // The path starts at the bottom-left corner and ends at the bottom-right, so closing it
        // fills everything under the curve.
        path.moveTo(0, height);
        for (int x = 0; x <= width; x++) {
            // Screen y grows downward, so the first half-period dips below the mean level. For
            // height 200, level is 100 and amplitude 20: x = width/4 gives y 120, and x =
            // 3·width/4 gives y 80.
            path.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / width)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
