/*
 * Builds Universal Image Loader display options and starts loads into ImageViews. Every public
 * load method builds options with options(), then may add a displayer, cache flags or a form
 * post-processor from form(), and passes the result to display(). display() adjusts the address
 * and calls the shared instance from getInstance(). Every form except CENTER_CROP runs transform()
 * on each decoded bitmap, which may blur it and then cut it to a chat-bubble mask through
 * bubble(). No state is kept here beyond the library's own singleton.
 */
package com.dalmerel.net.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.R;
import com.midenix.dongxin.view.widget.FastBlur;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * 图片加载，交给Universal Image Loader完成（内存和磁盘缓存）。地址可以是网络地址、content://等
 * UIL支持的地址，或本地文件的绝对路径。资源id为0表示不显示占位图。须在主线程调用。
 */
public class ImageLoader {

    /**
     * 图片的显示形式
     */
    public enum FormDisplay {
        /** 高斯模糊 */
        BITMPA_BLUR,
        /** 按ImageView居中裁剪 */
        CENTER_CROP,
        /** 裁成左侧聊天气泡的形状 */
        BITMAP_XFERMODE_LEFT,
        /** 裁成右侧聊天气泡的形状 */
        BITMAP_XFERMODE_RIGHT,
        /** 模糊后裁成左侧聊天气泡的形状 */
        BITMAP_XFERMODE_BLUR_LEFT,
        /** 模糊后裁成右侧聊天气泡的形状 */
        BITMAP_XFERMODE_BLUR_RIGHT
    }

    /**
     * Radius passed to FastBlur.doBlur for the three blurred forms.
     */
    private static final int BLUR_RADIUS = 25;
    /**
     * Longest side of a bubble image in dp; bubble() converts it to pixels with UIUtils.dip2px.
     */
    private static final int BUBBLE_SIZE_DP = 150;

    /**
     * 已初始化的UIL实例，第一次调用时用默认配置初始化
     */
    public static synchronized com.nostra13.universalimageloader.core.ImageLoader getInstance() {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // The method is synchronized, so two first callers cannot both run init. Later calls only
        // check isInited and return the same singleton. The default configuration is built from
        // the context UIUtils provides.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(UIUtils.getContext()));
        }
        return loader;
    }

    public static void load(ImageView view, String url) {
        // Resource 0 for both images, so nothing is shown while loading or when the load fails.
        display(url, view, options(0, 0), null);
    }

    public static void load(ImageView view, String url, BitmapDisplayer displayer) {
        // The given displayer replaces UIL's default one, for example a RoundedBitmapDisplayer or
        // CircleBitmapDisplayer.
        display(url, view, options(0, 0).displayer(displayer), null);
    }

    public static void load(ImageView view, String url, int defaultRes) {
        // defaultRes is also the error image, used both for a null or empty address and for a
        // failed load.
        display(url, view, options(defaultRes, defaultRes), null);
    }

    public static void load(ImageView view, String url, int defaultRes, int errorRes) {
        display(url, view, options(defaultRes, errorRes), null);
    }

    /**
     * 圆角（radius像素）显示，cacheOnDisk为false时不存磁盘缓存
     */
    public static void load(ImageView view, String url, int radius, int defaultRes, boolean cacheOnDisk) {
        // Memory caching stays on from options(); only the disk cache can be switched off here.
        display(url, view, options(defaultRes, defaultRes).cacheOnDisk(cacheOnDisk)
                .displayer(new RoundedBitmapDisplayer(radius)), null);
    }

    public static void load(String url, ImageView view, int defaultRes, int errorRes, FormDisplay form) {
        // With CENTER_CROP only the view's scale type changes; every other form adds a
        // post-processor that runs transform().
        display(url, view, form(options(defaultRes, errorRes), view, form), null);
    }

    /**
     * 按form处理，radius大于0时圆角显示；listener可为null
     */
    public static void load(String url, ImageView view, int defaultRes, int errorRes, FormDisplay form,
                            int radius, boolean cacheInMemory, boolean cacheOnDisk,
                            ImageLoadingListener listener) {
        // These cache flags are set after options() and override its defaults of true.
        DisplayImageOptions.Builder builder = form(options(defaultRes, errorRes), view, form)
                .cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk);
        // UIL runs the displayer after the post-processor, so corners are rounded on the already
        // blurred or bubble-shaped bitmap.
        if (radius > 0) {
            builder.displayer(new RoundedBitmapDisplayer(radius));
        }
        display(url, view, builder, listener);
    }

    public static void loadRound(ImageView view, String url, int radius) {
        // No placeholder and no error image.
        display(url, view, options(0, 0).displayer(new RoundedBitmapDisplayer(radius)), null);
    }

    public static void loadCircle(ImageView view, String url) {
        // No placeholder and no border.
        loadCircle(view, url, 0, false);
    }

    /**
     * 圆形显示，border为true时加1dp的白色描边
     */
    public static void loadCircle(ImageView view, String url, int defaultRes, boolean border) {
        // The 1dp border width is converted to pixels at the current density.
        CircleBitmapDisplayer displayer = border
                ? new CircleBitmapDisplayer(Color.WHITE, UIUtils.dip2px(1))
                : new CircleBitmapDisplayer();
        display(url, view, options(defaultRes, defaultRes).displayer(displayer), null);
    }

    /**
     * 带白色描边的圆形头像
     */
    public static void loadRoundCircle(ImageView view, String url) {
        loadCircle(view, url, 0, true);
    }

    /**
     * defaultRes is the loading image, and errorRes covers both an empty address and a failed
     * load. Memory and disk caching are on by default, and considerExifParams makes UIL apply the
     * photo's EXIF orientation.
     */
    private static DisplayImageOptions.Builder options(int defaultRes, int errorRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(errorRes)
                .showImageOnFail(errorRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
    }

    private static DisplayImageOptions.Builder form(DisplayImageOptions.Builder builder, ImageView view,
                                                    final FormDisplay form) {
        // The scale type is set on the view at once, before the load starts, and no bitmap
        // processing is added.
        if (form == FormDisplay.CENTER_CROP) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return builder;
        }
        // 处理后的图与原图不同，内存缓存里存的是原图，所以每次显示都重新处理
        return builder.postProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                // UIL runs this on its worker thread for every decoded bitmap, off the main
                // thread; form is final so the anonymous processor can capture it.
                return transform(bitmap, form);
            }
        });
    }

    /**
     * Blurs first, then applies a bubble mask for the four XFERMODE forms. BITMPA_BLUR returns
     * only the blurred bitmap, and CENTER_CROP, which reaches here only through a direct call,
     * returns the input unchanged. For example, BITMAP_XFERMODE_BLUR_RIGHT blurs with radius 25
     * and then masks with the right-hand bubble drawable.
     */
    static Bitmap transform(Bitmap bitmap, FormDisplay form) {
        boolean blur = form == FormDisplay.BITMPA_BLUR || form == FormDisplay.BITMAP_XFERMODE_BLUR_LEFT
                || form == FormDisplay.BITMAP_XFERMODE_BLUR_RIGHT;
        if (blur) {
            bitmap = FastBlur.doBlur(bitmap, BLUR_RADIUS, false);
        }
        switch (form) {
            case BITMAP_XFERMODE_LEFT:
            case BITMAP_XFERMODE_BLUR_LEFT:
                return bubble(bitmap, R.drawable.one_chat_text_left);
            case BITMAP_XFERMODE_RIGHT:
            case BITMAP_XFERMODE_BLUR_RIGHT:
                return bubble(bitmap, R.drawable.one_chat_text_right);
            default:
                return bitmap;
        }
    }

    /**
     * 把图片等比缩放到边长不超过150dp，只保留气泡遮罩不透明的部分
     */
    private static Bitmap bubble(Bitmap source, int maskRes) {
        // scale fits the image inside a max by max square, keeping its aspect ratio. If dip2px
        // gives 450, a 900x600 source scales by min(0.5, 0.75) = 0.5 to 450x300. A 100x50 source
        // scales up by min(4.5, 9) = 4.5 to 450x225.
        int max = UIUtils.dip2px(BUBBLE_SIZE_DP);
        float scale = Math.min((float) max / source.getWidth(), (float) max / source.getHeight());
        // Math.max keeps each side at least 1 pixel, because createBitmap rejects a zero size. A
        // 1x2000 source would otherwise round its width to 0.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect bounds = new Rect(0, 0, width, height);
        Drawable mask = UIUtils.getDrawable(maskRes);
        // The mask is stretched over the whole result and drawn first, so its alpha sets the
        // bubble outline.
        mask.setBounds(bounds);
        mask.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_IN keeps source colour only where the mask already drew, scaled by the mask's alpha;
        // pixels outside the bubble stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A null source rect scales the whole image into bounds, and FILTER_BITMAP_FLAG smooths
        // that scaling.
        canvas.drawBitmap(source, null, bounds, paint);
        return result;
    }

    private static void display(String url, ImageView view, DisplayImageOptions.Builder options,
                                ImageLoadingListener listener) {
        if (url != null && url.startsWith("/")) {
            url = "file://" + url;
        }
        // build() runs on every call, so each load gets its own options object.
        getInstance().displayImage(url, view, options.build(), listener);
    }
}
