/*
 * Holds a list of UserNotesView entries in a BaseResponse subclass. The getter returns the stored
 * reference unchanged, and null until the setter is called.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserNotesView;

import java.util.List;

public class GetUserNotesListResponse extends BaseResponse {
    private List<UserNotesView> userNotesViewList;

    public List<UserNotesView> getUserNotesViewList() {
        return userNotesViewList;
    }

    public void setUserNotesViewList(List<UserNotesView> userNotesViewList) {
        this.userNotesViewList = userNotesViewList;
    }
}
