/*
 * Sends the four points requests through NetworkDataApi with itself as the callback, and routes
 * each reply to the view. onSuccess first lets the base class handle the response, then matches
 * the request path and response type to choose the view method. A withdrawal that the server
 * accepts, or a withdrawal request that fails outright, reloads all data through the view's
 * initData.
 */
package com.midenix.dongxin.one.myspace.integration;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneMyIntegralPresenter extends MvpBasePresenter<OneMyIntegralView> {

    public void getIntegralAmount() {
        NetworkDataApi.getInstance().getIntegralAmount(this);
    }

    public void getMyIntegralHistory() {
        // The history is requested for the user id of MyApplication's current user.
        NetworkDataApi.getInstance().getMyIntegralHistory(MyApplication.getInstance().getUser_2().getUserId(), this);
    }

    public void getPointsOrderList() {
        NetworkDataApi.getInstance().getPointsOrderList(this);
    }

    public void integralWithdraw(int money, String weChat) {
        NetworkDataApi.getInstance().integralWithdraw(money, weChat, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // Dispatch runs only when the base handler returns false for this response.
        if (!super.onSuccess(url, response)) {
            if (url.equals("/v1/getIntegralAmount.dx") && response instanceof OneIntegralResponse) {
                OneIntegralResponse integralResponse = (OneIntegralResponse) response;
                getView().setMyIntegralAmount(integralResponse);
            } else if (url.equals("/v1/selectMyIntegralHistory.dx") && response instanceof OneMyInteralHistroyResponse) {
                OneMyInteralHistroyResponse integralHistroyResponse = (OneMyInteralHistroyResponse) response;
                getView().setMyIntegralHistroy(integralHistroyResponse);
            } else if (url.equals("/pay/pointsOrderList.dx") && response instanceof OneIntegralListResponse) {
                OneIntegralListResponse historyListResponse = (OneIntegralListResponse) response;
                getView().setMyIntegralList(historyListResponse);
            } else if (url.equals("/v1/integralWithdraw.dx")) {
                if(response.getIsSucceed() == 1){
                    // After 300 ms shows a success toast and reloads; the reload is skipped if the
                    // view is gone by then.
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.showToast("提交成功！");
                            OneMyIntegralView view = getView();
                            if (view != null) {
                                view.initData();
                            }
                        }
                    }, 300);
                }else{
                    UIUtils.showToast(response.getErrorMsg());
                }
            }
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // A failed withdrawal request shows a failure toast and reloads the page data.
        if (url.equals("/v1/integralWithdraw.dx")) {
            UIUtils.showToast("提交失败！");
            getView().initData();
        }
        return super.onFailure(url, e);
    }
}
