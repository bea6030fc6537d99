/*
 * setCount and setRatio store the dot count and the banner position and redraw; onDraw lays out
 * the dots from those two values.
 */
package com.midenix.dongxin.one.recommend.advertisement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;

/**
 * Row of page dots under the advert banner, centred; the dot of the shown advert is filled white.
 */
public class OneAdvertiseBotView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private float position;

    public OneAdvertiseBotView(Context context) {
        super(context);
    }

    public OneAdvertiseBotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * @param index  the shown advert
     * @param offset how far (0 to 1) the banner has moved on towards the next advert
     */
    public void setRatio(int index, float offset) {
        position = index + offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = UIUtils.dip2px(3);
        float gap = UIUtils.dip2px(8);
        // This is the x of the first dot's centre, chosen so the row sits in the middle. Dots are
        // 2 × radius + gap = 14 dp apart, so 3 dots span 28 dp between the outer centres.
        float left = (getWidth() - (count - 1) * (2 * radius + gap)) / 2;
        // With count 0 nothing is drawn and the modulo below is never reached.
        for (int i = 0; i < count; i++) {
            // The position is rounded, so an advert more than half swiped in already gets the
            // filled dot: 1 + 0.6 rounds to 2.
            paint.setColor(Math.round(position) % count == i ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(left + i * (2 * radius + gap), getHeight() / 2f, radius, paint);
        }
    }
}
