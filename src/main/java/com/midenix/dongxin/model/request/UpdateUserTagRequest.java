/*
 * Carries a list of UserTagView entries for a tag update.
 */
package com.midenix.dongxin.model.request;

import com.midenix.dongxin.model.bean.UserTagView;

import java.util.List;

public class UpdateUserTagRequest {

    private List<UserTagView> userTagList;

    public List<UserTagView> getUserTagList() {
        return userTagList;
    }

    /**
     * Stores the given list itself, so later changes by the caller show through getUserTagList.
     */
    public void setUserTagList(List<UserTagView> userTagList) {
        this.userTagList = userTagList;
    }
}
