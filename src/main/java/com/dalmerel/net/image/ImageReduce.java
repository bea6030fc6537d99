/*
 * Shrinks images before upload on a pool thread. compressImageBackground runs compress on each
 * path in order and passes the resulting list to the callback. compress first reads only the image
 * size, then decodes with a power-of-two sample and scales the longest side down to MAX_SIDE. It
 * writes a JPEG into the cache directory and falls back to the original path when the file can't
 * be decoded or written.
 */
package com.dalmerel.net.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalmerel.common.utils.FileUtil;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MD5Utils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩图片：边长缩到不超过MAX_SIDE，存为质量QUALITY的JPEG。
 */
public class ImageReduce {

    public interface CompressCallback {
        /**
         * 在后台线程回调，files与传入的顺序一一对应
         */
        void onCompressed(List<String> files);
    }

    static final int MAX_SIDE = 1280;
    static final int QUALITY = 80;

    /**
     * files is read on the pool thread, so the caller should not change it before the callback
     * runs; callback must not be null.
     */
    public static void compressImageBackground(final List<String> files, final CompressCallback callback) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                List<String> result = new ArrayList<>();
                for (String file : files) {
                    result.add(compress(file));
                }
                callback.onCompressed(result);
            }
        });
    }

    /**
     * 返回压缩后文件的路径；不是图片或压缩失败时返回原路径
     */
    static String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // BitmapFactory reports -1 dimensions when the file is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // Doubles the sample while halving once more would still leave at least MAX_SIDE, so the
        // decode stays at about 1280 or more on its longest side. For 4000x3000: 4000/2 = 2000 is
        // at least 1280, so sample becomes 2; 4000/4 = 1000 stops the loop, and about 2000x1500 is
        // decoded.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // This step finishes the exact fit. For the 2000x1500 decode, scale is 0.64, giving
        // 1280x960. Images already within 1280 keep their size and are only re-encoded.
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // The sampled bitmap is freed at once, since only the scaled one is written.
            bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(FileUtil.getCacheDir(UIUtils.getContext()),
                "reduce_" + MD5Utils.generate(path + new File(path).lastModified()) + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return out.getPath();
        } catch (Exception e) {
            LogUtil.e("ImageReduce", "compress " + path, e);
            return path;
        } finally {
            // Runs after the return value has been computed, so the bitmap is freed on both
            // success and failure.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
