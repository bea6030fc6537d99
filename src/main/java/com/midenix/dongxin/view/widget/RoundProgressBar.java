/*
 * Draws from max and progress. Both setters hold the same lock and redraw through postInvalidate,
 * so the values may be set from a background thread. The ring's stroke is 3 dp, and its radius
 * fits the smaller side less one stroke width.
 */
package com.midenix.dongxin.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress around the record button: a grey ring with a blue arc from twelve o'clock,
 * clockwise, covering progress/max of the circle.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * max defaults to 100. progress is clamped against whatever max is in force when setProgress
     * is called.
     */
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public synchronized void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    /**
     * Values are kept within 0..max.
     */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getResources().getDisplayMetrics().density * 3;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        // A view smaller than two stroke widths has no room for a ring and draws nothing.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#dcdcdc"));
        canvas.drawCircle(cx, cy, radius, paint);
        // A max of 0 would divide by zero, so the arc is skipped and only the grey ring shows.
        if (max > 0) {
            paint.setColor(Color.parseColor("#4a82fa"));
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // The sweep is 360·progress/max; for example, 25 of 100 gives 90 degrees.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
