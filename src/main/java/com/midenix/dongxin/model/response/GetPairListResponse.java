/*
 * Adds to BaseResponse a list of UserRoundPairView entries plus two numbers, an interval in
 * milliseconds and a count. All three are held exactly as given, with plain accessors and no
 * checks or derived values.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserRoundPairView;

import java.util.ArrayList;

public class GetPairListResponse extends BaseResponse {

    /**
     * Kept in milliseconds as a long, so a value of 30000 means thirty seconds; it stays 0 until
     * setIntervalMillis is called.
     */
    private long intervalMillis;
    private ArrayList<UserRoundPairView> userRoundPairViewList;
    private int selectRCount;

    public ArrayList<UserRoundPairView> getUserRoundPairViewList() {
        return userRoundPairViewList;
    }

    public void setUserRoundPairViewList(ArrayList<UserRoundPairView> userRoundPairViewList) {
        this.userRoundPairViewList = userRoundPairViewList;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public int getSelectRCount() {
        return selectRCount;
    }

    public void setSelectRCount(int selectRCount) {
        this.selectRCount = selectRCount;
    }
}
