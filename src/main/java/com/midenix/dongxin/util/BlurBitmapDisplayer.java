/*
 * Displays a loaded bitmap by setting it on the target as it is, with no blur or other processing.
 */
package com.midenix.dongxin.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 直接显示图片
 */
public class BlurBitmapDisplayer implements BitmapDisplayer {

    public BlurBitmapDisplayer() {
    }

    @Override
    public void display(final Bitmap bitmap, final ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
    }
}
