/*
 * Presenter for the city screen. It sends network requests through NetworkDataApi and passes
 * itself as the callback for the city user list and advert requests. Each reply is routed to an
 * OneCityView method by matching both the request path and the response type. sayHi is static and
 * takes any callback, so its reply reaches this presenter's onSuccess only when the caller passes
 * the presenter in.
 */
package com.midenix.dongxin.one.city;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.request.SendMsgRequest;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseResponse;
import com.midenix.dongxin.util.LogUtil;

public class OneCityPresenter extends MvpBasePresenter<OneCityView> {

    /**
     * The sex value is forwarded unchanged, and the result arrives later in onSuccess under the
     * getTheCityUsers path.
     */
    public void getTheCityUsers(int sex) {
        NetworkDataApi.getInstance().getTheCityUsers(sex, this);
    }

    public void floowAdv() {
        // The value 2 is passed to the advert request as is; the reply comes back under the
        // getAdvList path.
        NetworkDataApi.getInstance().floowAdv(2, this);
    }

    public static void sayHi(String userId, NetWorkCallBack callBack) {
        // Wraps the target user id in a SendMsgRequest and asks for the reply to be parsed as
        // OneSayHiResponse.
        SendMsgRequest sayHiRequest = new SendMsgRequest();
        sayHiRequest.setTargetId(userId);
        NetworkDataApi.getInstance().sayHi(sayHiRequest, OneSayHiResponse.class, callBack);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // A reply is handled only when a view is attached and the base class did not consume it;
        // the method returns true either way.
        if (isViewAttached() && !super.onSuccess(url, response)) {
            if ("/v2/getTheCityUsers.dx".equals(url) && response instanceof OneTheCityResponse) {
                OneTheCityResponse theCityResponse = (OneTheCityResponse) response;
                // Logs the list size at error level before the whole response goes to the view.
                LogUtil.e(url, "------------" + theCityResponse.userList.size());
                getView().setTheCityUsers(theCityResponse);
            } else if ("/msg/sayHi.dx".equals(url) && response instanceof OneSayHiResponse) {
                getView().sayHiSuccess((OneSayHiResponse) response);
            } else if ("/v1/getAdvList.dx".equals(url) && response instanceof OneAdvertiseResponse) {
                OneAdvertiseResponse advResponse = (OneAdvertiseResponse) response;
                getView().setFloowAdv(advResponse);
            }

        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException ex) {
        // Only a failed city user list request is reported to the view; every failure still goes
        // on to the base class.
        if ("/v2/getTheCityUsers.dx".equals(url) && isViewAttached()) {
            getView().setTheCityUsersFailure();
        }
        return super.onFailure(url, ex);
    }

}
