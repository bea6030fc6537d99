/*
 * Bundles a UserView with four int counters and a string switch. Each counter defaults to 0, so a
 * missing value reads as zero and does not raise an error.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserView;

/**
 * Reply of /space/getMeUserInfo.dx.
 */
public class OneGetMeUserInfoResponse extends BaseResponse {
    private UserView userView;
    private int notesCount;
    private int userQACount;
    /**
     * visitNum and visitUnReadNum are independent fields; nothing here keeps the unread count at
     * or below the total.
     */
    private int visitNum;
    private int visitUnReadNum;
    /**
     * onOff is a free string, not a boolean, and no values are checked here.
     */
    private String onOff;

    public UserView getUserView() {
        return userView;
    }

    public void setUserView(UserView userView) {
        this.userView = userView;
    }

    public int getNotesCount() {
        return notesCount;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }

    public int getUserQACount() {
        return userQACount;
    }

    public void setUserQACount(int userQACount) {
        this.userQACount = userQACount;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public int getVisitUnReadNum() {
        return visitUnReadNum;
    }

    public void setVisitUnReadNum(int visitUnReadNum) {
        this.visitUnReadNum = visitUnReadNum;
    }

    public String getOnOff() {
        return onOff;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }
}
