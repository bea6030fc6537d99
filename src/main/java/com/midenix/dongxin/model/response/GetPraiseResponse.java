/*
 * Holds an ArrayList of UserPraiseView entries in a BaseResponse subclass. Callers receive and
 * replace the very list reference that is stored, and get null until it is set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserPraiseView;

import java.util.ArrayList;

public class GetPraiseResponse extends BaseResponse {
    private ArrayList<UserPraiseView> praiseViewList;

    public ArrayList<UserPraiseView> getPraiseViewList() {
        return praiseViewList;
    }

    public void setPraiseViewList(ArrayList<UserPraiseView> praiseViewList) {
        this.praiseViewList = praiseViewList;
    }
}
