/*
 * Fetches one page of followings through NetworkDataApi, with itself registered as the callback,
 * and hands the result to the attached view. Only callbacks for the followings path reach the
 * view, and only while a view is attached. Every callback still goes on to the base class and
 * returns its result.
 */
package com.midenix.dongxin.one.myspace.attention;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.response.FollowingsResponse;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneAttentionPresenter extends MvpBasePresenter<OneAttentionView> {

    /**
     * 获取关注
     */
    public void getAttentionList(int pageNum) {
        NetworkDataApi.getInstance().getMyAttentList(pageNum, this);
    }

    @Override
    public boolean onSuccess(String interfaces, BaseResponse baseResponse) {
        // A response of another type for this path is not passed on to the view.
        if (isViewAttached() && interfaces.equals("/relationship/followings.dx") && baseResponse instanceof FollowingsResponse) {
            FollowingsResponse response = (FollowingsResponse) baseResponse;
            getView().setAttentionList(response.getFollowings());
        }
        return super.onSuccess(interfaces, baseResponse);
    }

    @Override
    public boolean onFailure(String interfaces, HttpException exception) {
        if (isViewAttached() && interfaces.equals("/relationship/followings.dx")) {
            getView().setAttentionFailure();
        }
        return super.onFailure(interfaces, exception);
    }
}
