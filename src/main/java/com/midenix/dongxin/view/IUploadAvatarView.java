/*
 * Contract an avatar-upload screen implements for icon results and going home.
 */
package com.midenix.dongxin.view;

public interface IUploadAvatarView {
    void getUserBigIconSuccess(String bitmap);

    void uploadIconSuccess();

    void startHome();
}
