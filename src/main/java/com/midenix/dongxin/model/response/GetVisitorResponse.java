/*
 * Carries an ArrayList of VisitorMsgView entries together with three int values, isVip,
 * visitAllNum and visitUnReadNum, on top of BaseResponse. Each field is stored separately through
 * its own getter and setter. The two counts are not computed from the list, and nothing here
 * relates them to each other.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.VisitorMsgView;

import java.util.ArrayList;

public class GetVisitorResponse extends BaseResponse {
    private ArrayList<VisitorMsgView> visitorViewList;
    private int isVip;
    private int visitAllNum;
    private int visitUnReadNum;

    public ArrayList<VisitorMsgView> getVisitorViewList() {
        return visitorViewList;
    }

    public void setVisitorViewList(ArrayList<VisitorMsgView> visitorViewList) {
        this.visitorViewList = visitorViewList;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getVisitAllNum() {
        return visitAllNum;
    }

    public void setVisitAllNum(int visitAllNum) {
        this.visitAllNum = visitAllNum;
    }

    public int getVisitUnReadNum() {
        return visitUnReadNum;
    }

    public void setVisitUnReadNum(int visitUnReadNum) {
        this.visitUnReadNum = visitUnReadNum;
    }


}
