/*
 * Contract a picture-browsing screen implements for praise-button state and photo-deletion
 * outcome.
 */
package com.midenix.dongxin.view;

public abstract interface IBrowsePictureView {

    void setPraiseBtn(boolean ispraiser);

    void setPraiseBtnByPraise(boolean ispraiser);

    void onDeletePhotoSuccess();

    void onDeletePhotoFail();
}
