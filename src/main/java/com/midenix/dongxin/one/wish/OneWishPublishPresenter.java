/*
 * Sends the template and create-wish requests, and routes each network result by its URL path to
 * the matching OneWishPublishView callback before returning the base class's result. A create-wish
 * response with error code -71 goes to createWishFailNoMoney and returns true without the base
 * handling. A template result only counts as success when the flag is 1 and the response is a
 * FindOneWishCaseResponse.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.HashMap;

public class OneWishPublishPresenter extends MvpBasePresenter<OneWishPublishView> {

    public void getOneWishContent(int templateType) {
        NetworkDataApi.getInstance().getWishCase(templateType, this);
    }

    public void createWish(HashMap<String, Object> params) {
        NetworkDataApi.getInstance().createWish(params, this);
    }

    /*****************************************回调方法************************************************/

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (url.equals("/v2/findOneWishCase.dx")) {
            if (response.getIsSucceed() == 1 && response instanceof FindOneWishCaseResponse) {
                FindOneWishCaseResponse res = (FindOneWishCaseResponse) response;
                getView().setWishContent(res.content);
            } else {
                getView().setWishContentFail();
            }
        } else if (url.equals("/v2/createWishTask.dx")) {
            // Checked before the success flag, so this error code never reaches createWishFail.
            if (response.getErrorCode() == -71) {
                getView().createWishFailNoMoney();
                return true;
            }
            if (response.getIsSucceed() == 1) {
                getView().createWishSuccess();
            } else {
                getView().createWishFail();
            }
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        // Transport failures get the same fail callbacks as unsuccessful responses.
        if (url.equals("/v2/findOneWishCase.dx")) {
            getView().setWishContentFail();
        } else if (url.equals("/v2/createWishTask.dx")) {
            getView().createWishFail();
        }
        return super.onFailure(url, error);
    }

}
