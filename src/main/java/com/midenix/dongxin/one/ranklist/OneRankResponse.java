/*
 * Response body for the leaderboard request, holding the ranked users and the gift data that the
 * presenter forwards.
 */
package com.midenix.dongxin.one.ranklist;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneRankResponse extends BaseResponse {

    public List<OneRankUser> leaderboardViewList;
    public OneRankGiftView giftView;
}
