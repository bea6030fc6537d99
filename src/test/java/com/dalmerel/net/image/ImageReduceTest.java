/*
 * Writes a 3000 by 2000 PNG to the app cache directory and runs
 * ImageReduce.compressImageBackground on it. The test blocks on a latch until the callback hands
 * back the output paths. It then reads only the output's bounds and checks that exactly one new
 * file came back whose longer side equals MAX_SIDE. The latch and AtomicReference carry the result
 * from whichever thread runs the callback to the test thread.
 */
package com.dalmerel.net.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalmerel.ui.RecordingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = RecordingApplication.class)
public class ImageReduceTest {

    @Test
    public void largeImagesShrinkToTheMaximumSide() throws Exception {
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        FileOutputStream out = new FileOutputStream(big);
        // 3000 is the longer side, so the output width is what should equal MAX_SIDE.
        Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<List<String>> result = new AtomicReference<>();
        ImageReduce.compressImageBackground(Arrays.asList(big.getPath()),
                new ImageReduce.CompressCallback() {
                    @Override
                    public void onCompressed(List<String> files) {
                        result.set(files);
                        done.countDown();
                    }
                });
        // Fails instead of hanging if no callback arrives within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));

        List<String> files = result.get();
        assertEquals(1, files.size());
        assertNotEquals(big.getPath(), files.get(0));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without decoding pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(files.get(0), bounds);
        assertEquals(ImageReduce.MAX_SIDE, Math.max(bounds.outWidth, bounds.outHeight));
    }
}
