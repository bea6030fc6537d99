/*
 * Requests a user's interactions through NetworkDataApi with itself as the callback. When the
 * interaction endpoint replies, it hands the reply's interactViewList to the view.
 */
package com.midenix.dongxin.one.detail;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneDetailInteractPresenter extends MvpBasePresenter<OneDetailInteractView> {

    public void getInteraction(String userId){
        NetworkDataApi.getInstance().getDetailInteraction(userId, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // Other URLs or response types go straight to the base handler, and the base handler's
        // result is returned in every case.
        if (url.equals("/v2/liveVideo/getInteract.dx") && response instanceof OneInteractionResponse){
            OneInteractionResponse response1 = (OneInteractionResponse) response;
            getView().setInteractions(response1.interactViewList);
        }
        return super.onSuccess(url, response);
    }
}
