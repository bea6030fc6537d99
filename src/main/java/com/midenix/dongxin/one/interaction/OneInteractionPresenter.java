/*
 * Loads every interaction topic for OneInteractionView. A success with a non-null list goes to
 * showInteractoin. A null list or a network failure both end in getInteractionFail.
 */
package com.midenix.dongxin.one.interaction;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneInteractionPresenter extends MvpBasePresenter<OneInteractionView> {

    public void getInteraction() {
        NetworkDataApi.getInstance().getInteractions(this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse baseResponse) {
        // If the base presenter handles the response itself, the topic routing below is skipped.
        if (super.onSuccess(url, baseResponse)) {
            return true;
        }
        if (url.equals("/v1/getAllInteraction.dx") && baseResponse instanceof OneGetInteractionReponse) {
            OneGetInteractionReponse response = (OneGetInteractionReponse) baseResponse;
            // A response with no list is shown as a failure, so the fragment can still stop its
            // spinner.
            if (response.interaction != null) {
                getView().showInteractoin(response.interaction);
            }else{
                getView().getInteractionFail();
            }
        }
        // Reports the response as handled for every URL that reaches this point.
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException ex) {
        if (isViewAttached()) {
            getView().getInteractionFail();
        }
        return super.onFailure(url, ex);
    }
}
