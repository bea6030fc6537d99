/*
 * Contract for a personal space screen: an implementer shows the avatar URL, the name and ID, the
 * visitor count, the public and secret albums, the interaction list, the voice and text
 * signatures, and the online state, each pushed separately by the caller.
 */
package com.midenix.dongxin.one.myspace;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.model.response.OneGetUserPhotosResponse;
import com.midenix.dongxin.one.detail.OneAnswerInteraction;

import java.util.List;

public interface OneMySpaceView extends IBaseView {
    void showUserIcon(String url);

    void showNameAndID(String name, String ID);

    void showVisitorNum(int num);

    void showAlbum(List<OneGetUserPhotosResponse.PhotosBean> photos);

    void showSecretAlbum(List<OneGetUserPhotosResponse.PhotosBean> photos);

    void showInteractionData(List<OneAnswerInteraction> result);

    void showVoiceSign(String voiceUrl);

    void showSign(String sign);

    void setOnOff(boolean isOnline);
}
