/*
 * Holds only the photoId to delete, a String that is null until set.
 */
package com.midenix.dongxin.model.request;

/**
 * Deletes one of the user's photos.
 */
public class DelPhotoRequest {

    private String photoId;

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
