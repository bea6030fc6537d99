/*
 * Decides from the file name suffix alone whether a path is a picture, with no look at the file
 * itself.
 */
package com.midenix.dongxin.util;

/**
 * Which files the picture selector offers.
 */
public class PhotoUtils {

    /**
     * True for jpg, jpeg and png names, in any letter case: the types the selector queries.
     */
    public static boolean isPhotoPath(String path) {
        if (path == null) {
            return false;
        }
        // Lowercasing first lets a name such as "IMG.JPG" match the lowercase suffixes.
        String lower = path.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }
}
