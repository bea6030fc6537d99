/*
 * Sends wish wall requests to NetworkDataApi with itself as the callback, and passes replies for
 * the wish wall URL to the attached view. Replies that arrive with no view attached are dropped.
 * Every reply still reaches the base class handler.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneWishWallPresenter extends MvpBasePresenter<OneWishWallView> {

    public void getWishWallList(int page) {
        NetworkDataApi.getInstance().getWishWallList(page , this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (isViewAttached()) {
            // Only this endpoint is handled. A reply of another type is ignored, so the view then
            // gets neither callback.
            if (url.equals("/v2/getWishWallList.dx")) {
                if (response instanceof OneWishWallResponse) {
                    OneWishWallResponse wallResponse = (OneWishWallResponse) response;
                    getView().setWishWallList(wallResponse);
                }
            }
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException exception) {
        if (isViewAttached()) {
            if (url.equals("/v2/getWishWallList.dx")) {
                getView().setWishWallFailure();
            }
        }
        return super.onFailure(url, exception);
    }
}
