/*
 * Requests one page of followers from NetworkDataApi, with itself registered as the callback, and
 * forwards the result to the view. Only callbacks for the followers path reach the view, and only
 * while a view is attached. Every callback still goes on to the base class and returns its result.
 */
package com.midenix.dongxin.one.myspace.attention;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.response.FollowersResponse;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneFollowPresenter extends MvpBasePresenter<OneFollowView> {

    /**
     * 获取粉丝
     */
    public void getFollowList(int pageNum) {
        // The current time in milliseconds is sent along with the page number on every request.
        NetworkDataApi.getInstance().getMyFansList(pageNum, System.currentTimeMillis(), this);
    }

    @Override
    public boolean onSuccess(String interfaces, BaseResponse baseResponse) {
        // A response of another type for this path is not passed on to the view.
        if (isViewAttached() && interfaces.equals("/relationship/followers.dx") && baseResponse instanceof FollowersResponse) {
            FollowersResponse response = (FollowersResponse) baseResponse;
            getView().setFollowList(response.getFollowers());
        }
        return super.onSuccess(interfaces, baseResponse);
    }

    @Override
    public boolean onFailure(String interfaces, HttpException exception) {
        if (isViewAttached() && interfaces.equals("/relationship/followers.dx")) {
            getView().setFollowFailure();
        }
        return super.onFailure(interfaces, exception);
    }
}
