/*
 * Requests the recommended user list through NetworkDataApi, passing itself as the callback, and
 * forwards the result or failure to the attached OneOnlineView.
 */
package com.midenix.dongxin.one.online;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneOnlinePresenter extends MvpBasePresenter<OneOnlineView> {

    public void getRecommendMenUserList() {
        NetworkDataApi.getInstance().getRecommendMenUserList(this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // Results are delivered only while a view is attached, only for the list endpoint's url,
        // and only when the body is a OneOnlineResponse.
        if (isViewAttached()) {
            if (url.equals("/v1/getRecommendMenUserList.dx")) {
                if (response instanceof OneOnlineResponse) {
                    getView().setOnlineUsers((OneOnlineResponse) response);
                }
            }
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        if (isViewAttached()) {
            if (url.equals("/v1/getRecommendMenUserList.dx")) {
                // A failure shows a toast and then tells the view to stop its refresh spinner.
                UIUtils.showToast("请求失败");
                getView().setOnlineUsersFailure();
            }
        }
        return super.onFailure(url, error);
    }
}
