/*
 * Draws a page indicator: a row of light dots centred in the view, plus a darker dot that slides
 * with the pager. setCount lays out the dot positions once, using the width and height saved in
 * onMeasure, so it must run after measurement. setRatio moves the dark dot from the pager's scroll
 * progress, and onDraw paints both layers.
 */
package com.midenix.dongxin.one.chat.gift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;

public class OneGiftBotView extends View {

    private Point[] dots;
    private Point selectedPoint;
    private Paint dotPaint;
    private int width;
    private int height;

    private int dotDiameter = UIUtils.dip2px(8);
    private int dotRadius = UIUtils.dip2px(4);
    /**
     * Dot centres are 16dp apart, which leaves an 8dp gap between dots that are 8dp wide.
     */
    private int dotSpacing = dotDiameter + dotRadius * 2;

    public OneGiftBotView(Context context,
                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        dotPaint = new Paint();
        dotPaint.setColor(Color.parseColor("#9c9c9c"));
        dotPaint.setAntiAlias(true);
        selectedPoint = new Point();
    }

    public void setCount(int count) {
        // Only the first call lays out the dots. Later calls are ignored, even if the count
        // differs.
        if (dots == null) {
            int x = width / 2;
            int y = height / 2;
            dots = new Point[count];
            for (int i = 0; i < count; i++) {
                dots[i] = new Point();
                dots[i].y = y;
            }
            int dot = count / 2;
            // With an even count the middle falls between two dots, so the dots sit half a spacing
            // off centre. For 4 dots the x positions are x-1.5s, x-0.5s, x+0.5s and x+1.5s. With
            // an odd count, such as 3, the positions are x-s, x and x+s.
            if (count % 2 == 0) {
                for (int i = 0; i < count; i++) {
                    if (i < dot) {
                        dots[i].x = x -
                                ((dot - i - 1) * dotSpacing + dotSpacing / 2);
                    } else {
                        dots[i].x = (i - dot) * dotSpacing + x + dotSpacing / 2;
                    }
                }
            } else {
                for (int i = 0; i < count; i++) {
                    if (i < dot) {
                        dots[i].x = x - (dot - i) * dotSpacing;
                    } else {
                        dots[i].x = (i - dot) * dotSpacing + x;
                    }
                }
            }

            selectedPoint.x = dots[0].x;
            selectedPoint.y = dots[0].y;
            invalidate();
        }
    }

    public void setRatio(int position, float ratio) {
        if (dots == null) return;
        if (dots[0] == null) return;
        // For example, position 1 with ratio 0.5 places the dark dot 1.5 spacings right of the
        // first dot, halfway between dots 1 and 2.
        selectedPoint.x = (int) (dotSpacing * (position + ratio) + dots[0].x);
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dots == null) return;
        // The shared paint's colour is switched on each draw. All dots are painted light first,
        // then the selected dot is painted dark on top of them.
        dotPaint.setColor(Color.parseColor("#dcdcdc"));
        for (int i = 0; i < dots.length; i++) {
            canvas.drawCircle(dots[i].x, dots[i].y, dotRadius, dotPaint);
        }
        dotPaint.setColor(Color.parseColor("#9c9c9c"));
        canvas.drawCircle(selectedPoint.x, selectedPoint.y, dotRadius, dotPaint);
    }
}
