/*
 * Sends the request for a page of the user's own wish tasks and routes the network result back to
 * the view. Results for any other URL are ignored, and nothing reaches a detached view; in every
 * case the base class's handler still runs.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneWishMinePresenter extends MvpBasePresenter<OneWishMineView> {


    /**
     * Arguments are sourceType then page, passed through unchanged.
     */
    public void selectMyWishTask(int sourceType, int page) {
        NetworkDataApi.getInstance().selectMyWishTask(sourceType,page,this);
    }
    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (isViewAttached()) {
            if (url.equals("/v2/selectMyWishTask.dx") && response instanceof OneWishMineResponse) {
                getView().setWishTask((OneWishMineResponse) response);
            }
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException httpException) {
        if(isViewAttached()){
            if (url.equals("/v2/selectMyWishTask.dx")) {
                getView().setWishTaskFailure();
            }
        }

        return super.onFailure(url, httpException);
    }
}
