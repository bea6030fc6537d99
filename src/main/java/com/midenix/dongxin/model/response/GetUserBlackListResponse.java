/*
 * Holds a list of UserBlackListView entries in a BaseResponse subclass. Although the field name is
 * singular, the value is a List, passed in and out as the same reference.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserBlackListView;

import java.util.List;

public class GetUserBlackListResponse extends BaseResponse{
    private List<UserBlackListView> userBlackListView;

    public List<UserBlackListView> getUserBlackListView() {
        return userBlackListView;
    }

    public void setUserBlackListView(List<UserBlackListView> userBlackListView) {
        this.userBlackListView = userBlackListView;
    }


}
