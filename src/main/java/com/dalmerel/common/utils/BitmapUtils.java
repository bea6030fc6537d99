/*
 * Builds a 150dp square chat image by clipping a content image to the shape of a nine-patch mask.
 * The mask resource is decoded and stretched over the whole square. The content resource is then
 * drawn onto the same square through an SRC_IN paint, so its pixels survive only where the mask
 * left alpha.
 */
package com.dalmerel.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class BitmapUtils {

    public static Bitmap createChatPicBitmap(int maskDrawableId, int targetResId) {
        Paint localPaint = new Paint();
        localPaint.setAntiAlias(true);
        localPaint.setStyle(Paint.Style.FILL);
        localPaint.setFilterBitmap(true);
        localPaint.setDither(true);
        Bitmap processBitmap = BitmapFactory.decodeResource(UIUtils.getResources(), maskDrawableId);

        // Both sides come from dip2px, so the output square scales with screen density.
        int width = UIUtils.dip2px(150);
        int height = UIUtils.dip2px(150);

        Rect maskDrawableRect = new Rect(0,0,width,height);
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_4444);
        Canvas mCanvas = new Canvas(bitmap);
        // SRC_IN keeps the destination's alpha and takes the source's colour, which turns the
        // stretched mask into a stencil.
        PorterDuffXfermode mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        //绘制点九图遮罩,再用SRC_IN把内容图限制在遮罩范围内
        NinePatch patch = new NinePatch(processBitmap, processBitmap.getNinePatchChunk(), null);
        patch.draw(mCanvas, maskDrawableRect);
        // The transfer mode is set only after the mask is drawn, so the mask itself lands with
        // normal blending.
        localPaint.setXfermode(mPorterDuffXfermode);
        Bitmap contentBitmap = BitmapFactory.decodeResource(UIUtils.getResources(), targetResId);
        // The whole content image is scaled into the square without keeping its aspect ratio; a
        // 300x150 image is squeezed to half its width.
        mCanvas.drawBitmap(contentBitmap,
                new Rect(0, 0, contentBitmap.getWidth(), contentBitmap.getHeight()),
                maskDrawableRect, localPaint);
        return bitmap;
    }

}
