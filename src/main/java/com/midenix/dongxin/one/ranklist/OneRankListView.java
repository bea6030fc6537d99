/*
 * Contract the presenter uses to deliver either the ranked users with the gift data, or a failure
 * signal.
 */
package com.midenix.dongxin.one.ranklist;

import com.midenix.dongxin.basemvp.IBaseView;

import java.util.List;

public interface OneRankListView extends IBaseView {

    void setLeaderboardList(List<OneRankUser> leaderboardAllLists, OneRankGiftView giftView);

    void setLeaderboardListFailure();

}
