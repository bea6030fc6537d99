/*
 * A lazily created singleton whose only field is the width comparator, so it holds no camera
 * state. Size picking sorts the caller's list in place, which changes the caller's order as a side
 * effect.
 */
package com.midenix.dongxin.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks camera sizes and turns the preview to match the screen.
 */
public class CameraUtil {

    private static CameraUtil instance;

    private final Comparator<Camera.Size> byWidth = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size a, Camera.Size b) {
            return a.width - b.width;
        }
    };

    /**
     * synchronized, so two threads calling at the same time get the same instance.
     */
    public static synchronized CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * The narrowest size at least minWidth wide; the widest one when none is.
     */
    private Camera.Size pickSize(List<Camera.Size> sizes, int minWidth) {
        // Widths 1280, 320 and 640 sort to 320, 640, 1280: minWidth 600 returns 640, and minWidth
        // 2000 returns the widest, 1280. An empty list throws on the final get.
        Collections.sort(sizes, byWidth);
        for (Camera.Size size : sizes) {
            if (size.width >= minWidth) {
                return size;
            }
        }
        return sizes.get(sizes.size() - 1);
    }

    public Camera.Size getPropPreviewSize(List<Camera.Size> sizes, int minWidth) {
        return pickSize(sizes, minWidth);
    }

    public Camera.Size getPropPictureSize(List<Camera.Size> sizes, int minWidth) {
        return pickSize(sizes, minWidth);
    }

    /**
     * Turns the preview so that it stands upright for the activity's current rotation; the front
     * camera is mirrored.
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera adds the rotation, then negates to mirror: sensor 270 and rotation
            // 90 give (360 - 0) % 360 = 0.
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // The back camera subtracts the rotation, and adding 360 keeps the result
            // non-negative: sensor 90 and rotation 0 give 90.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
