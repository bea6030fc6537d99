/*
 * Shows a loaded bitmap as a CircleDrawable using the stroke colour and width kept by the parent
 * CircleBitmapDisplayer. Bitmaps that did not come from the memory cache are first passed through
 * ImageBlur on a background pool thread.
 */
package com.midenix.dongxin.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.birdslove.android.jni.ImageBlur;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 圆形、带边框的图片，模糊处理
 */
public class BlurCircleBitmapDisplayer extends CircleBitmapDisplayer {
  public BlurCircleBitmapDisplayer() {
  }

  public BlurCircleBitmapDisplayer(Integer strokeColor, float strokeWidth) {
    super(strokeColor, strokeWidth);
  }

  @Override public void display(final Bitmap bitmap, final ImageAware imageAware,
      LoadedFrom loadedFrom) {
    // Only ImageViewAware targets are accepted, because the wrapped ImageView is read below.
    if (!(imageAware instanceof ImageViewAware)) {
      throw new IllegalArgumentException(
          "ImageAware should wrap ImageView. ImageViewAware is expected.");
    }
    // Memory-cache hits skip the blur step and are shown at once.
    if (!loadedFrom.equals(LoadedFrom.MEMORY_CACHE)) {
      final ImageView shownView = (ImageView) imageAware.getWrappedView();
      // The drawable shown before the blur starts is remembered. The circle is set only if the
      // view still shows that drawable, so a view that moved on to another image in the meantime
      // is not overwritten.
      final Drawable shownBefore = shownView == null ? null : shownView.getDrawable();
      ThreadManager.getLongPool().execute(new Runnable() {
        @Override public void run() {
          ImageBlur.blurBitMap(bitmap, 30);
          // The view update is posted through UIUtils.post instead of running on the pool thread.
          UIUtils.post(new Runnable() {
            @Override public void run() {
              ImageView view = (ImageView) imageAware.getWrappedView();
              if (view != null && view.getDrawable() == shownBefore) {
                imageAware.setImageDrawable(new CircleDrawable(bitmap, strokeColor, strokeWidth));
              }
            }
          });
        }
      });
    } else {
      imageAware.setImageDrawable(new CircleDrawable(bitmap, strokeColor, strokeWidth));
    }
  }
}
