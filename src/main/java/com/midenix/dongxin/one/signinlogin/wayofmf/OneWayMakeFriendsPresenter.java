/*
 * Loads the interests for the selection screen and posts the chosen ids back. Only the load
 * request's outcome is reported to the view.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneWayMakeFriendsPresenter extends MvpBasePresenter<OneWayOfMakeFriendsView> {
    public void getAllInterests() {
        NetworkDataApi.getInstance().getAllInterest(this);
    }

    public void saveSelectInterest(int[] items) {
        NetworkDataApi.putInterest(items, this);
    }

    @Override
    public boolean onSuccess(String uri, BaseResponse response) {
        // Responses to other requests, such as the interest save, fall through this check and are
        // still reported as handled by returning true.
        if (isViewAttached() && uri.equals("/v1/getAllInterest.dx")
            && response instanceof OneGetAllInterestResponse) {
            OneGetAllInterestResponse gaiResponse = (OneGetAllInterestResponse) response;
            if (gaiResponse.isSuccessful()) {
                // A missing or empty list counts as failure, so showInterests never receives an
                // empty list.
                if (gaiResponse.interests != null && gaiResponse.interests.size() > 0) {
                    getView().showInterests(gaiResponse.interests);
                } else {
                    getView().getInterestFailure();
                }
            } else {
                getView().getInterestFailure();
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String uri, HttpException error) {
        // The view is told first; the base class still decides the return value.
        if (uri.equals("/v1/getAllInterest.dx") && isViewAttached()) {
            getView().getInterestFailure();
        }
        return super.onFailure(uri, error);
    }
}
