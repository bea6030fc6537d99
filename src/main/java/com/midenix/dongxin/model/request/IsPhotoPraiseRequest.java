/*
 * Carries only the photo id; the current user is not a field of this body.
 */
package com.midenix.dongxin.model.request;

/**
 * Asks whether the current user praised a photo.
 */
public class IsPhotoPraiseRequest {

    private String photoId;

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
