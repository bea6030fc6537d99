/*
 * Stands in for imagezoomcrop.ImageCropActivity, the crop screen of the ImageZoomCrop library that
 * the app carried (not served). The real screen lets the user pan and zoom the picture under a
 * square frame; this one takes the centred square of the picture at once. It reads the picture
 * path from "KEY_CROP_IMAGE", writes the square as a JPEG into the cache directory and hands its
 * path back the two ways the app listens for: as the result (RESULT_OK, "KEY_CROP_IMAGE") and, when
 * the caller named a "KEY_FROM_PAGE", as an ImageCropEvent with that origin on EventBus. A picture
 * that can't be read or written gives RESULT_CANCELED.
 */
package imagezoomcrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.midenix.dongxin.one.myspace.Event.ImageCropEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

public class ImageCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("KEY_CROP_IMAGE");
        String output = path == null ? null : crop(path);
        if (output == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("KEY_CROP_IMAGE", output));
            String from = getIntent().getStringExtra("KEY_FROM_PAGE");
            if (from != null) {
                ImageCropEvent event = new ImageCropEvent(output);
                event.from = from;
                EventBus.getDefault().post(event);
            }
        }
        finish();
    }

    /** Writes the centred square of the picture at path to a new cache file; null on failure. */
    private String crop(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            return square.compress(Bitmap.CompressFormat.JPEG, 90, stream) ? out.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
