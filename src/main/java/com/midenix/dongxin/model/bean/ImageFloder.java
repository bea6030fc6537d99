/*
 * Describes one picture folder on the device: its path, first picture, picture count and a checked
 * flag. The folder's name is derived from the path.
 */
package com.midenix.dongxin.model.bean;

/**
 * A folder of pictures on the device: its path, first picture and picture count.
 */
public class ImageFloder {

    private String dir;
    private String firstImagePath;
    private int count;
    private boolean checked;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The folder's own name, the last part of its path.
     */
    public String getName() {
        // Takes the text after the last slash. For dir "/sdcard/DCIM/Camera" this gives "Camera".
        // With no slash, lastIndexOf returns -1, so the whole dir is returned, and a null dir
        // throws.
        return dir.substring(dir.lastIndexOf('/') + 1);
    }
}
