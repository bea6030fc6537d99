/*
 * Wraps a list of strings behind a getter and setter; the setter keeps the caller's list itself,
 * so later changes to that list show through the getter.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Reply of /envGirl/onlineList.dx.
 */
public class GetOnlineResponse extends BaseResponse {
    private List<String> onlineList;

    public List<String> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<String> onlineList) {
        this.onlineList = onlineList;
    }
}
