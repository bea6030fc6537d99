/*
 * Holds an ArrayList of ScoreUserView entries on top of BaseResponse. getUserList returns the
 * stored reference itself rather than a copy.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.ScoreUserView;

import java.util.ArrayList;

public class GetScoreUserResponse extends BaseResponse {

    private ArrayList<ScoreUserView> userList;

    public ArrayList<ScoreUserView> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<ScoreUserView> userList) {
        this.userList = userList;
    }
}
