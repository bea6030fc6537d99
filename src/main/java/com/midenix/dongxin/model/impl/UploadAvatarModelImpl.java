/*
 * Stateless avatar calls to NetworkDataApi. uploadAvatar hands a local image path and two extra
 * values to the static upload call used by SpaceModelImpl.upload.
 */
package com.midenix.dongxin.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.request.GetUserBigIconRequest;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.LogUtil;

public class UploadAvatarModelImpl {
    public UploadAvatarModelImpl() {
    }

    public void uploadAvatar(NetWorkCallBack callBack, String avatarPath, int isSelectPicFromAlbum, String fromMsg) {
        LogUtil.e("imageCrop:","UploadAvatarModelImpl---------upload----------");
        NetworkDataApi.upLoadUserIcon(callBack, avatarPath, isSelectPicFromAlbum, fromMsg);
    }

    /**
     * Packs isMe, the user id and the requested width and height into one request, with no
     * response class passed.
     */
    public void getUserBigIcon(NetWorkCallBack callBack, int isMe, long userId, int width, int height) {
        GetUserBigIconRequest request = new GetUserBigIconRequest();
        request.setIsMe(isMe);
        request.setHeight(height);
        request.setWidth(width);
        request.setUserId(userId);
        NetworkDataApi.getInstance().getUserBigIcon(request, callBack);
    }
}
