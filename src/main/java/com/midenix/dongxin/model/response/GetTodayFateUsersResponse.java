/*
 * Holds a list of FollowUserView entries and a display count, showNum, which starts at 0, on top
 * of BaseResponse.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetTodayFateUsersResponse extends BaseResponse {

    private List<FollowUserView> list;

    private int showNum = 0;

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum( int showNum ) {
        this.showNum = showNum;
    }

    public List<FollowUserView> getList() {
        return list;
    }

    public void setList(List<FollowUserView> list) {
        this.list = list;
    }

    /**
     * Returns false when list is null or empty and true once it has at least one entry; showNum is
     * not consulted.
     */
    public boolean hasData() {
        return list != null && list.size() > 0;
    }

}
