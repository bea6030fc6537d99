/*
 * Draws a single filled shape with rounded corners in one color, sized in dp and converted to
 * pixels in the constructor. Two opposite corners get a small radius and the other two a large
 * one. getTitleDrawable maps a tag string to one of several semi-transparent colors, with one
 * shared fallback color.
 */
package com.midenix.dongxin.one.recommend;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;

public class OneRecommendDrawable extends Drawable {


    private Paint paint = new Paint();
    private int width;
    private int height;

    public OneRecommendDrawable(int color, int width, int height) {
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Width and height arrive in dp and are stored in pixels, which is also what the intrinsic
        // size reports.
        this.width = UIUtils.dip2px(width);
        this.height = UIUtils.dip2px(height);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int dp13 = UIUtils.dip2px(13);
        int dp3 = UIUtils.dip2px(3);
        // The values are (x, y) radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. That gives 3dp corners at top-left and bottom-right, and 13dp corners at
        // top-right and bottom-left.
        float[] rad = new float[]{dp3, dp3, dp13, dp13, dp3, dp3, dp13, dp13};
        Path clipPath = new Path();
        // Draws from the origin at the intrinsic size rather than using getBounds().
        RectF rectF = new RectF(0, 0, width, height);
        clipPath.addRoundRect(rectF, rad, Path.Direction.CW);
        canvas.drawPath(clipPath, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because every color used has partial alpha and setAlpha can
        // change it further.
        return PixelFormat.TRANSLUCENT;
    }

    public static Drawable getTitleDrawable(String str, int w, int h) {
        Drawable drawable;
        // A null or empty tag gets the same color as the first case and the default case.
        if (StringUtils.isEmpty(str)) {
            // The 0x99 alpha byte makes each fill about 60% opaque.
            drawable = new OneRecommendDrawable(Color.parseColor("#9943e59e"), w, h);
        } else {
            switch (str) {
                case "外出旅行":
                    drawable = new OneRecommendDrawable(Color.parseColor("#9943e59e"), w, h);
                    break;
                case "线上约会":
                    drawable = new OneRecommendDrawable(Color.parseColor("#99ff5aaf"), w, h);
                    break;
                case "私密聊天":
                    drawable = new OneRecommendDrawable(Color.parseColor("#9946a1ff"), w, h);
                    break;
                case "陪玩游戏":
                    drawable = new OneRecommendDrawable(Color.parseColor("#99ff7437"), w, h);
                    break;
                case "约看电影":
                    drawable = new OneRecommendDrawable(Color.parseColor("#999a64ff"), w, h);
                    break;
                case "一起吃饭":
                    drawable = new OneRecommendDrawable(Color.parseColor("#99ffba00"), w, h);
                    break;
                default:
                    drawable = new OneRecommendDrawable(Color.parseColor("#9943e59e"), w, h);
                    break;
            }
        }
        return drawable;
    }
}
