/*
 * Requests recommended users for OneAllOnlineFragment and hands them to the view. A success on the
 * matching path, with error code 0 and a non-null user list, goes to setOnlineUsers. Every other
 * success, and every network failure while the view is attached, goes to getUserFail. onSuccess
 * returns true in every case, including when the view has detached and the response is ignored.
 */
package com.midenix.dongxin.one.online;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.recommend.OneGetRecommendUsers;

public class OneAllOnlinePresenter extends MvpBasePresenter<OneAllOnlineView> {

    public void getOnlineRecommentUsers() {
        NetworkDataApi.getInstance().getRecommendMenUsers(this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse result) {
        if (!isViewAttached()) {
            return true;
        }
        // The path is checked first; then the base class must not consume the response and its
        // error code must be 0.
        if (url.equals("/v1/getRecommendMenUsers.dx")) {
            if (!super.onSuccess(url, result) && result.getErrorCode() == 0) {
                // The cast assumes any zero-error response on this path is a OneGetRecommendUsers.
                OneGetRecommendUsers userResponse = (OneGetRecommendUsers) result;
                // A null user list is treated as a failure, which also keeps null away from
                // addData.
                if (userResponse.userList != null) {
                    getView().setOnlineUsers(userResponse.userList);
                    return true;
                }
            }
        }
        getView().getUserFail();
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        if (isViewAttached()) {
            getView().getUserFail();
        }
        return super.onFailure(url, error);
    }
}
