/*
 * Carries an interval in milliseconds and an ArrayList of RecommendUser entries. The list can be
 * reached both as the public field and through getRecommendUsers and setRecommendUsers, which read
 * and write that same field.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.RecommendUser;

import java.util.ArrayList;

public class GetRecommendResponse extends BaseResponse {

    private long intervalMillis;

    public ArrayList<RecommendUser> list;

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public ArrayList<RecommendUser> getRecommendUsers() {
        return list;
    }

    public void setRecommendUsers(ArrayList<RecommendUser> list) {
        this.list = list;
    }

    /**
     * Builds text from both fields. With intervalMillis 5000 and no list set, it yields
     * GetRecommendResponse{intervalMillis=5000, list=null}.
     */
    @Override
    public String toString() {
        return "GetRecommendResponse{" +
                "intervalMillis=" + intervalMillis +
                ", list=" + list +
                '}';
    }
}
