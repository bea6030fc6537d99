/*
 * Sends wish list and reply requests through NetworkDataApi with itself as the callback, then
 * routes each result to the attached view by its request path. A list result with a non-zero error
 * code is handed on as a failure and also shown as a toast. Reply results close the progress
 * dialog that the fragment opened before sending.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.DialogUtils;

import java.util.ArrayList;

public class OneWishListPresenter extends MvpBasePresenter<OneWishListView> {

    public void getWishList(int page) {
        NetworkDataApi.getInstance().getWishList(page, this);
    }

    public void getMineList() {
    }

    public void wishReply(String id, long audioTime, ArrayList<String> list) {
        NetworkDataApi.getInstance().wishReply(id, audioTime, list, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // Results that arrive after the view detaches are dropped here, but the base class still
        // receives them.
        if (isViewAttached()) {
            if (url.equals("/v2/getWishList.dx")) {
                if (response.getErrorCode() == 0) {
                    getView().setWishList(response);
                } else {
                    getView().setWishFailure();
                    UIUtils.showToast(response.getErrorMsg());
                }
            } else if (url.equals("/v2/wishReply.dx")) {
                // The dialog is closed whatever the error code, and it is also closed in
                // onFailure.
                DialogUtils.closeProgressFragment();
                // The reply path's response is read as OneWishReplyResponse to get its point
                // value.
                OneWishReplyResponse waiRep = (OneWishReplyResponse) response;
                if (waiRep.getErrorCode() == 0) {
                    getView().replayWish(waiRep.point);
                } else {
                    UIUtils.showToast(response.getErrorMsg());
                }
            }
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if (isViewAttached()) {
            if (url.equals("/v2/getWishList.dx")) {
                getView().setWishFailure();
            } else if (url.equals("/v2/wishReply.dx")) {
                DialogUtils.closeProgressFragment();
                UIUtils.showToast("回复失败");
            }
        }
        return super.onFailure(url, e);
    }
}
