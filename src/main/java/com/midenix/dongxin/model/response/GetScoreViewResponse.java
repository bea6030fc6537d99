/*
 * Keeps an ArrayList of ScoreView entries in a BaseResponse subclass. The setter stores the
 * caller's list reference and the getter returns it unchanged.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.ScoreView;

import java.util.ArrayList;

public class GetScoreViewResponse extends BaseResponse{
    private ArrayList<ScoreView> scoreViewList;

    public ArrayList<ScoreView> getScoreViewList() {
        return scoreViewList;
    }

    public void setScoreViewList(ArrayList<ScoreView> scoreViewList) {
        this.scoreViewList = scoreViewList;
    }
}
