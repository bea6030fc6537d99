/*
 * Wraps Picasso requests for ImageViews. Each public method picks the source (address or File) and
 * the context. round() adds resize, center crop, the corner transformation, placeholder and error
 * images. The blur variants add BlurTransformation to the request first, so Picasso blurs before
 * rounding. Both transformations return a new bitmap and recycle their input. Their key() values
 * keep differently processed results apart in Picasso's memory cache.
 */
package com.dalmerel.net.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.view.widget.FastBlur;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * 用Picasso加载图片：按给定宽高居中裁剪后圆角显示，或高斯模糊后显示。
 */
public class PicassoUtil {

    /** 不给圆角半径时用的半径（像素） */
    private static final int DEFAULT_CORNER = 21;
    /**
     * Blur radius passed to FastBlur.doBlur; it is also part of BlurTransformation's cache key.
     */
    private static final int BLUR_RADIUS = 25;

    public static void loadSourceImg(String url, ImageView view) {
        // No resize, placeholder, error image or transformation.
        Picasso.with(UIUtils.getContext()).load(url).into(view);
    }

    /**
     * 按宽度等比缩放，在ImageView中居中裁剪显示
     */
    public static void loadCenterCrop(String url, ImageView view, int width) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A height of 0 makes Picasso derive the height from the width and the image's aspect
        // ratio. The view's CENTER_CROP scaling then crops to the view's bounds.
        Picasso.with(UIUtils.getContext()).load(url).resize(width, 0).into(view);
    }

    public static void loadCenterCropGauss(String url, ImageView view, int width, Activity activity) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses the given Activity as Picasso's context instead of the application context. The
        // blur runs on the already resized bitmap.
        Picasso.with(activity).load(url).resize(width, 0).transform(new BlurTransformation()).into(view);
    }

    public static void loadRoundCornerImg(String url, ImageView view, int width, int height, int placeholder,
                                          int error) {
        loadRoundCornerImg(url, view, width, height, DEFAULT_CORNER, placeholder, error);
    }

    public static void loadRoundCornerImg(File file, ImageView view, int width, int height, int placeholder,
                                          int error) {
        loadRoundCornerImg(file, view, width, height, DEFAULT_CORNER, placeholder, error);
    }

    public static void loadRoundCornerImg(String url, ImageView view, int width, int height, int corner,
                                          int placeholder, int error) {
        round(Picasso.with(UIUtils.getContext()).load(url), width, height, corner, placeholder, error).into(view);
    }

    public static void loadRoundCornerImg(File file, ImageView view, int width, int height, int corner,
                                          int placeholder, int error) {
        round(Picasso.with(UIUtils.getContext()).load(file), width, height, corner, placeholder, error).into(view);
    }

    public static void loadRoundCornerImgGauss(String url, ImageView view, int width, int height, int corner,
                                               int placeholder, int error, Activity activity) {
        round(Picasso.with(activity).load(url).transform(new BlurTransformation()), width, height, corner,
                placeholder, error).into(view);
    }

    public static void loadRoundCornerImgGuass(File file, ImageView view, int width, int height, int corner,
                                               int placeholder, int error, Activity activity) {
        round(Picasso.with(activity).load(file).transform(new BlurTransformation()), width, height, corner,
                placeholder, error).into(view);
    }

    private static RequestCreator round(RequestCreator request, int width, int height, int corner,
                                        int placeholder, int error) {
        // Picasso allows centerCrop only after resize, so width and height must both be positive,
        // and the bitmap is exactly width by height before the corners are cut. For example, a
        // 1000x500 image with resize(200, 200) scales to 400x200, and the middle 200x200 is kept.
        return request.resize(width, height).centerCrop()
                .transform(new RoundCornerTransformation(corner))
                .placeholder(placeholder).error(error);
    }

    /**
     * Rounds all four corners of the bitmap with the radius given in pixels.
     */
    static final class RoundCornerTransformation implements Transformation {
        private final int corner;

        RoundCornerTransformation(int corner) {
            this.corner = corner;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // ARGB_8888 is needed so the pixels outside the rounded corners can be transparent.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The rectangle matches the source size, so each pixel is drawn from the same position
            // in source; CLAMP only affects the edges.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                    corner, corner, paint);
            // Picasso expects a transformation that returns a new bitmap to recycle its input, and
            // source is not used after drawing.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // The key includes the radius, for example "round21", so one image rounded with
            // different radii is cached separately.
            return "round" + corner;
        }
    }

    static final class BlurTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // The input is recycled right after this, so the code holds only while doBlur returns
            // a bitmap other than source.
            Bitmap result = FastBlur.doBlur(source, BLUR_RADIUS, false);
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // The key is always "blur25", since every instance blurs the same way.
            return "blur" + BLUR_RADIUS;
        }
    }
}
