/*
 * Keeps one Matrix as the image matrix, plus a scale relative to the fitted state. fit resets both
 * whenever the drawable or the view size changes. Pinches and double taps go through zoomBy, which
 * clamps the scale to 1..4 around the gesture focus. Drags translate the matrix only while zoomed
 * in. After each change, keepInside shifts the image back over the view. Every touch feeds both
 * detectors and then tells the parent whether it may intercept.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Picture page of the big-picture browser: the image is fitted to the view, can be pinched up to
 * four times that size, double-tapped to zoom in and back, and dragged while zoomed; a single tap
 * is a click. While zoomed, the view keeps the pager from taking horizontal drags.
 */
public class ZoomImageViewFressco extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    /** Scale of the current matrix relative to the fitted image. */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageViewFressco(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in goes back to 1, otherwise to 2, expressed as a factor of the current
                // scale and centred on the tap. At scale 3 the factor is 1/3; at scale 1 it is 2.
                zoomBy((scale > 1f ? 1f : DOUBLE_TAP_SCALE) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At scale 1 drags do not move the image.
                if (scale > 1f) {
                    // Scroll distances are the previous position minus the current one, hence the
                    // negation so the image follows the finger.
                    matrix.postTranslate(-dx, -dy);
                    keepInside();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refitting on each new image drops any zoom left from the previous one.
        fit();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout, width and height are 0 and fit returns early; this call fits an
        // image that was set earlier.
        fit();
    }

    /** Fits the whole image in the view, centred, at scale 1. */
    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER scales uniformly so the whole image fits, then centres it. A 1000x500 image in a
        // 500x800 view is scaled by 0.5 to 500x250 and moved down 275.
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(matrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The target is clamped to 1..MAX_SCALE and the matrix is scaled by target/scale, so a
        // factor that would pass a limit only reaches it. At scale 3, a factor of 2 gives target 4
        // and an applied factor of 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        keepInside();
    }

    /** Keeps the image over the view: centred on an axis where it is smaller, edge-bound where larger. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // Maps the image bounds through the matrix to find where the image sits on screen now.
            matrix.mapRect(rect);
            matrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            // Moves the midpoint (start+end)/2 to size/2. For example, start 100, end 300 and size
            // 500 give a shift of 50.
            return (size - end - start) / 2;
        }
        // When the image is larger than the view, a gap at the start edge is closed by moving back
        // by start, a gap at the end edge by moving forward to it, and otherwise there is no
        // shift.
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed in, or while more than one finger is down, the parent is asked not to
            // intercept, so drags pan the image. At scale 1 with one finger, the parent may take
            // the move.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        // Always consuming the event keeps the down here, so the rest of the gesture follows it.
        return true;
    }
}
