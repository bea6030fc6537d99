/*
 * Sends the three sign-in requests to NetworkDataApi with itself as the callback. onSuccess and
 * onFailure then route each result by its URL path to the view. Results that arrive while no view
 * is attached are dropped, and both methods always end by calling the base class.
 */
package com.midenix.dongxin.one.myspace.back;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneBackPresenter extends MvpBasePresenter<OneBackView> {

    public void getSignin() {
        NetworkDataApi.getInstance().getSignin(this);
    }

    public void setSignin() {
        NetworkDataApi.getInstance().setSignin(this);
    }

    public void receiveScore() {
        NetworkDataApi.getInstance().receiveScore(this);
    }

    /**
     * The status result reaches the view only when it was parsed as an OneBackResponse. The
     * sign-in and claim results need no body check.
     */
    @Override public boolean onSuccess(String url, BaseResponse response) {
        if (isViewAttached()) {
            if (url.equals("/v1/getSignin.dx") && response
                    instanceof OneBackResponse) {
                OneBackResponse backResponse = (OneBackResponse) response;
                getView().setSignin(backResponse);
            } else if (url.equals("/v1/setSignin.dx")) {
                getView().setSigninSuccess();
            } else if (url.equals("/v1/receiveScore.dx")) {
                getView().receiveScoreSuccess();
            }
        }
        return super.onSuccess(url, response);
    }

    @Override public boolean onFailure(String url, HttpException e) {
        // A failed status fetch is silent. Sign-in and claim failures each show their own toast.
        if (isViewAttached() && !url.equals("/v1/getSignin.dx")) {
            if (url.equals("/v1/setSignin.dx")) {
                UIUtils.showToast("签到失败");
            } else if (url.equals("/v1/receiveScore.dx")) {
                UIUtils.showToast("领取失败");
            }
        }
        return super.onFailure(url, e);
    }
}
