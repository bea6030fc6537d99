/*
 * Builds shape and selector drawables in code and measures a bitmap drawable's memory size. The
 * createDrawable overloads fill in defaults (rectangle shape, 1px stroke) and end in the
 * five-argument version. The two-drawable createSelector passes into the four-argument one, and
 * getDrawableSize is independent.
 */
package com.midenix.dongxin.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class DrawableUtils {

    /**
     * 
     * <br> 功能简述:创建圆角背景
     * @param color
     * @param strokeColor
     * @param cornerRadius
     * @return
     */
    public static GradientDrawable createDrawable(int color, int strokeColor, int cornerRadius) {
        // Defaults the shape to a rectangle, giving a rounded-corner background with a 1px stroke.
        return createDrawable(color, strokeColor, cornerRadius, GradientDrawable.RECTANGLE);
    }
    
    public static GradientDrawable createDrawable(int color, int strokeColor, int cornerRadius, int type) {
        // Fixes the stroke width at 1. setStroke takes this width in pixels.
        return createDrawable(color, strokeColor, 1, cornerRadius, type);
    }
    
    public static GradientDrawable createDrawable(int color, int strokeColor, int strokeWidth
            , int cornerRadius, int type) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(type);
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        // The corner radius is in pixels and applies to all four corners.
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
    
    /**
     * 
     * <br> 功能简述:增加按钮点击变色效果
     * @param normal
     * @param pressed
     * @return
     */
    public static StateListDrawable createSelector(Drawable normal, Drawable pressed) {
        return createSelector(normal, pressed, pressed,pressed);
    }
    
    /**
     * Entries are matched in the order added, and the first match wins. Pressed-and-enabled uses
     * pressed. Enabled alone uses normal. The empty state set catches everything else, such as a
     * disabled view, and also uses normal.
     */
    public static StateListDrawable createSelector(Drawable normal, Drawable pressed, Drawable enable, Drawable seleted) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(
                new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
        stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, normal);
        stateListDrawable.addState(new int[] {}, normal);
        return stateListDrawable;
    }
    
    
    /**
     * A null drawable gives 0. Any other drawable must be a BitmapDrawable, or the cast throws
     * ClassCastException. Example: a 100x100 ARGB_8888 bitmap has 400 row bytes, so both branches
     * give 40000.
     */
    public static int getDrawableSize(Drawable drawable) {
        int size = 0;
        if(drawable == null){
            return size;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            size = bitmap.getByteCount();
        } else {
            size = bitmap.getRowBytes() * bitmap.getHeight();
        }
        
        return size;
    }
}
