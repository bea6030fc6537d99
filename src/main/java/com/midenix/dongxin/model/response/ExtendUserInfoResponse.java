/*
 * Adds the user's interest list to BaseResponse; the list is null until set, and the getter
 * returns the stored list itself, so changes made through it show in this object.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.Interest;

import java.util.List;

/**
 * Reply of /space/extendUserInfo.dx.
 */
public class ExtendUserInfoResponse extends BaseResponse {
    private List<Interest> userInterestList;

    public List<Interest> getUserInterestList() {
        return userInterestList;
    }

    public void setUserInterestList(List<Interest> userInterestList) {
        this.userInterestList = userInterestList;
    }
}
