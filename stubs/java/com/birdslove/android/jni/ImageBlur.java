// Stand-in for the native blur library com.birdslove.android.jni.ImageBlur, which isn't served:
// blurs the bitmap in place in Java, with a horizontal and a vertical box blur of the radius.
// An immutable bitmap can't be changed in place and is left as it is.
package com.birdslove.android.jni;

import android.graphics.Bitmap;

public class ImageBlur {

    public static void blurBitMap(Bitmap bitmap, int radius) {
        if (bitmap == null || !bitmap.isMutable() || radius < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, true);
        boxBlur(tmp, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its neighbours up to radius away along one direction. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
