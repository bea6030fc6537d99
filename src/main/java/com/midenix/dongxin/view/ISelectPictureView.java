/*
 * Contract a picture-selection screen implements to learn whether an upload succeeded.
 */
package com.midenix.dongxin.view;

/**
 * @包名 com.midenix.dongxin.view
 */
public abstract interface ISelectPictureView {

    void onUploadPictureSuccess();

    void onUploadPictureFail();

}
