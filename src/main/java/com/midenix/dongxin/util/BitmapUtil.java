/*
 * Decodes image files and resources into RGB_565 bitmaps. A first pass with inJustDecodeBounds
 * reads the image size, and a subsample factor is chosen from it before the real decode. Some
 * overloads also lower the target density so the decoder shrinks the bitmap further. Other helpers
 * crop a bitmap to a circle with a PorterDuff SRC_IN pass, write a subsampled JPEG copy of a file
 * through the path-based decodeFile, and resize or scale bitmaps with a Matrix. Each decode builds
 * its own Options object, so calls share no state.
 */
package com.midenix.dongxin.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.dalmerel.common.utils.UIUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片处理类
 */
public class BitmapUtil {

    /**
     * 解码图片
     */
    public static Bitmap decodeFile(String path, Resources res) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and has no alpha channel.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // A new TypedValue has density 0, which equals TypedValue.DENSITY_DEFAULT, so inDensity is
        // set to DisplayMetrics.DENSITY_DEFAULT (160).
        TypedValue value = new TypedValue();
        if (opt.inDensity == 0) {
            if (value.density == TypedValue.DENSITY_DEFAULT) {
                opt.inDensity = DisplayMetrics.DENSITY_DEFAULT;
            } else if (value.density != TypedValue.DENSITY_NONE) {
                opt.inDensity = value.density;
            }
        }

        // When res is null, inTargetDensity stays 0 and the check below compares 0 with inDensity.
        if (opt.inTargetDensity == 0 && res != null) {
            opt.inTargetDensity = res.getDisplayMetrics().densityDpi;
        }
        // When the screen density matches the source density, the target is cut to 67 percent so
        // the bitmap decodes smaller. For example, a 160 dpi screen gives a target of 107, and a
        // 300-pixel-wide image decodes to about 200 pixels.
        if (opt.inTargetDensity == opt.inDensity) {
            opt.inTargetDensity = (int) (opt.inTargetDensity * 0.67);
        }

        return BitmapFactory.decodeFile(path, opt);
    }

    /**
     * 解码图片,根据实际需要返回新的图片
     */
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels. The second
        // decode, run after inJustDecodeBounds is cleared, produces the bitmap.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(path, options);
        LogUtil.e("BitmapUtil", "----原图 options.outHeight=" + options.outHeight
                + " ，w=" + options.outWidth);
        // Raw height and width of image
        int  inSampleSize = 1;
        // The larger rounded ratio wins. For example, a 4000x3000 image requested at 1000x1000
        // gives a width ratio of 4 and a height ratio of 3, so the sample size is 4.
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) options.outHeight /(float) reqHeight);
            final int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);
            // Choose the largest ratio as inSampleSize value.
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        options.inSampleSize = inSampleSize;
        Log.e("BitmapUtil","--- 缩放倍数 ="+inSampleSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 解码资源图片,根据实际需要返回新的图片
     */
    public static Bitmap decodeFile(int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // This overload uses the same two-pass sampling as the path version but reads a resource
        // through UIUtils.getResources().
        BitmapFactory.decodeResource(UIUtils.getResources(), resId, options);
        LogUtil.e("BitmapUtil", "----原图 options.outHeight=" + options.outHeight
                + " ，w=" + options.outWidth);
        // Raw height and width of image
        int  inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round( (float) options.outHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);
            // Choose the largest ratio as inSampleSize value.
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;

        }
        options.inSampleSize = inSampleSize;
        Log.e("BitmapUtil","--- 缩放倍数 ="+inSampleSize);
        // This still logs the original bounds, because outHeight and outWidth only change on the
        // next decode.
        LogUtil.e("BitmapUtil", "----缩放图 options.outHeight=" + options.outHeight
                + " ，w=" + options.outWidth);
        options.inJustDecodeBounds = false;
        // Turning inScaled off stops the resource's density from rescaling the result, so only
        // inSampleSize shrinks it.
        options.inScaled = false;
        Bitmap bm = BitmapFactory.decodeResource(UIUtils.getResources(), resId,
                options);

        // bm is null if the resource cannot be decoded, so the log is skipped in that case.
        if (bm != null) {
            LogUtil.e("BitmapUtil", "----缩放图111 options.outHeight=" + bm.getHeight()
                    + " ，w=" + bm.getWidth());
        }

        return bm;
    }

    /**
     * 解码图片,根据实际需要返回新的图片
     */
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight,
                                    Resources res) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(path, options);
        // Raw height and width of image
        int  inSampleSize = 1;
        // For example, a 4000x3000 image requested at 1000x1000 gives a sample size of 3 here,
        // against 4 in the overloads above.
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) options.outHeight / (float) reqHeight);
            final int widthRatio = Math.round( (float) options.outWidth / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        options.inSampleSize = inSampleSize;
        // The same density lowering as in the first overload then applies on top of sampling, so
        // the result can end up smaller than the sampled size.
        TypedValue value = new TypedValue();
        if (options.inDensity == 0) {
            if (value.density == TypedValue.DENSITY_DEFAULT) {
                options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
            } else if (value.density != TypedValue.DENSITY_NONE) {
                options.inDensity = value.density;
            }
        }
        if (options.inTargetDensity == 0 && res != null) {
            options.inTargetDensity = res.getDisplayMetrics().densityDpi;
        }
        if (options.inTargetDensity == options.inDensity) {
            options.inTargetDensity = (int) (options.inTargetDensity * 0.67);
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 圆形裁剪图片
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        // ARGB_8888 keeps an alpha channel, so everything outside the circle stays transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The radius is half the shorter side. For example, a 200x100 bitmap gives centre (100,50)
        // and radius 50, so the left and right ends are cut off.
        int centerx = bitmap.getWidth() / 2;
        int centery = bitmap.getHeight() / 2;
        // 绘制圆形
        canvas.drawCircle(centerx, centery, Math.min(centerx, centery), paint);

        // SRC_IN keeps bitmap pixels only where the circle was already painted, which is why the
        // circle must be drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 图片压缩
     *
     * @param srcPath 来源地址
     * @param tarPath 目标地址
     * @param reqW    需要的宽度
     * @param reqH    需要的高度
     */
    public static void scaleImage(String srcPath, String tarPath, int reqW,
                                  int reqH) {
        OutputStream out = null;
        try {
            // The larger-ratio overload is used, so the saved file is only subsampled, not resized
            // exactly to reqW by reqH. It is then written as a JPEG at quality 100.
            Bitmap bitmap = BitmapUtil.decodeFile(srcPath, reqW, reqH);
            // creat a new file.
            File file = new File(tarPath);
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whenever it was opened, including when compress
            // throws.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重置图片大小
     *
     * @param bitmap    需要改变的图片
     * @param newWidth  新的宽度
     * @param newHeight 新的高度
     * @return 新的图片
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // A null input returns null.
        Bitmap resizeBmp = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Separate x and y ratios stretch the bitmap to exactly newWidth by newHeight and
            // ignore its aspect ratio. For example, 400x200 to 100x100 scales by 0.25 and 0.5.
            float widthRatio = (float) newWidth / width;
            float heightRatio = (float) newHeight / height;
            matrix.postScale(widthRatio, heightRatio);
            resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);
        }
        return resizeBmp;
    }

    /**
     * 缩放图片
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleFactor) {
        Bitmap result = null;
        if (bitmap != null) {
            int srcWidth = bitmap.getWidth();// 获取资源位图的宽
            int srcHeight = bitmap.getHeight();// 获取资源位图的高
            Matrix matrix = new Matrix();
            matrix.preScale(scaleFactor, scaleFactor);// 按照比例进行缩放
            result = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight,
                    matrix, false);
            // createBitmap may return the source itself when nothing changes. The source is
            // recycled only when a different bitmap came back, and in that case the caller must
            // not use the bitmap it passed in.
            if (!result.equals(bitmap)) {
                bitmap.recycle();
            }
        }
        return result;
    }

}
