/*
 * Places a ZoomImageViewFressco in a FrameLayout that overrides requestDisallowInterceptTouchEvent
 * to record its flag in pagerHeld. It gives the view a 100×50 bitmap and lays it out at 200×400.
 * The x scale read from the image matrix must be 2 when fitted, 4 after a double tap and 2 again
 * after another. pagerHeld must be true while zoomed and false once the picture fits again.
 */
package com.midenix.dongxin.view.custome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dalmerel.ui.RecordingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The big picture: fitted to its page, zoomed by a double tap, and a second double tap fits it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class ZoomImageViewFresscoTest {

    /**
     * Holds the last flag the picture passed to its parent's requestDisallowInterceptTouchEvent.
     */
    private boolean pagerHeld;

    private static float scaleOf(ZoomImageViewFressco view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // Reads only the horizontal scale entry of the 3×3 image matrix.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Two down-up pairs 150 ms apart with 50 ms presses, all at one point, so they form a double
     * tap. The times start from uptimeMillis, the clock that touch events use.
     */
    private static void doubleTap(ZoomImageViewFressco view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aDoubleTapZoomsInAndHoldsThePagerUntilTheNextFitsAgain() {
        FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                pagerHeld = disallow;
            }
        };
        ZoomImageViewFressco picture = new ZoomImageViewFressco(RuntimeEnvironment.getApplication());
        page.addView(picture);
        picture.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        // Layout fixes the size the fit is computed from. At scale 2 the 50 px tall bitmap is 100
        // px, well inside 400.
        picture.layout(0, 0, 200, 400);
        // fitted: 100 px wide into 200 px
        assertEquals(2f, scaleOf(picture), 0.01f);

        doubleTap(picture, 100, 200);
        // The first double tap doubles the fitted scale, from 2 to 4.
        assertEquals(4f, scaleOf(picture), 0.01f);
        assertTrue(pagerHeld);

        doubleTap(picture, 100, 200);
        // The second double tap returns the picture to the fitted scale and releases the parent.
        assertEquals(2f, scaleOf(picture), 0.01f);
        assertFalse(pagerHeld);
    }
}
