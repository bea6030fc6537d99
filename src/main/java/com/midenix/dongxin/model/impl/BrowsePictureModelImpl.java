/*
 * Wraps two photo-praise calls through the NetworkDataApi singleton. isPicCanPraise builds a check
 * request from a photo id and parses an IsPhotoPraiseResponse. photoPraise forwards a ready-made
 * request and parses a CommonResponse. Both deliver results to the caller's callback.
 */
package com.midenix.dongxin.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.request.IsPhotoPraiseRequest;
import com.midenix.dongxin.model.request.PhotoPraiseRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.IsPhotoPraiseResponse;
import com.midenix.dongxin.net.NetworkDataApi;

public class BrowsePictureModelImpl {
    public void isPicCanPraise(String photoId, NetWorkCallBack netWorkCallBack) {
        IsPhotoPraiseRequest isPhotoPraiseRequest = new IsPhotoPraiseRequest();
        isPhotoPraiseRequest.setPhotoId(photoId);
        NetworkDataApi.getInstance().isPhotoPraise(isPhotoPraiseRequest, IsPhotoPraiseResponse.class, netWorkCallBack);
    }

    /**
     * The caller builds the whole request, and this method adds nothing to it.
     */
    public void photoPraise(PhotoPraiseRequest photoPraiseRequest, NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().photoPraise(photoPraiseRequest, CommonResponse.class, netWorkCallBack);
    }
}
