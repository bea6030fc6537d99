/*
 * Holds a list of UserTagView entries in a BaseResponse subclass, passed through plain accessors
 * without copying, and null until set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserTagView;

import java.util.List;

public class GetUserTagListResponse extends BaseResponse{

    private List<UserTagView> userTagViewList;

    public List<UserTagView> getUserTagViewList() {
        return userTagViewList;
    }

    public void setUserTagViewList(List<UserTagView> userTagViewList) {
        this.userTagViewList = userTagViewList;
    }
}
