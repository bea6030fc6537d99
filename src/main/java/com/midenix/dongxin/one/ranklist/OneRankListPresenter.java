/*
 * Requests leaderboard data through NetworkDataApi and passes itself as the callback. Each result
 * is routed to the attached view by API path. Both callbacks always return what the base presenter
 * returns, whether or not a view was updated.
 */
package com.midenix.dongxin.one.ranklist;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneRankListPresenter extends MvpBasePresenter<OneRankListView> {


    public void selectLeaderboardList(int coinType, int orderType) {
        // coinType and orderType go to the network layer unchanged.
        NetworkDataApi.getInstance().selectLeaderboardList(coinType, orderType, this);
    }

    @Override
    public boolean onSuccess(String apiPath, BaseResponse response) {
        // Skips the update when the view has been detached, so a late response does not touch a
        // view that is gone.
        if (isViewAttached()) {
            if (apiPath.equals("/v2/selectLeaderboardList.dx")) {
                // The cast relies on this path always producing an OneRankResponse.
                OneRankResponse rankResponse = (OneRankResponse) response;
                getView().setLeaderboardList(rankResponse.leaderboardViewList, rankResponse.giftView);
            }
        }
        return super.onSuccess(apiPath, response);
    }

    @Override
    public boolean onFailure(String apiPath, HttpException e) {
        if (isViewAttached()) {
            if (apiPath.equals("/v2/selectLeaderboardList.dx")) {
                getView().setLeaderboardListFailure();
            }
        }
        return super.onFailure(apiPath, e);
    }

}
