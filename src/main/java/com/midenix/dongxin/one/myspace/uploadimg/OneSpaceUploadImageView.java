/*
 * Callbacks the photo upload presenter uses to report the outcome.
 */
package com.midenix.dongxin.one.myspace.uploadimg;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneSpaceUploadImageView extends IBaseView {
    void uplaodPhotoSuccess();

    void uploadPhotoFail();
}
