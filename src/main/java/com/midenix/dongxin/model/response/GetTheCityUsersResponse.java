/*
 * Carries two lists of RecommendUserView entries, a popularity list and a general user list, plus
 * a long commTime, on top of BaseResponse. hasData looks only at userList, so popularityList plays
 * no part in it.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.RecommendUserView;

import java.util.List;

public class GetTheCityUsersResponse extends BaseResponse {
    private List<RecommendUserView> popularityList; // 人气用户
    private List<RecommendUserView> userList;
    private long commTime;

    public List<RecommendUserView> getPopularityList() {
        return popularityList;
    }

    public void setPopularityList(List<RecommendUserView> popularityList) {
        this.popularityList = popularityList;
    }

    public List<RecommendUserView> getUserList() {
        return userList;
    }

    public void setUserList(List<RecommendUserView> userList) {
        this.userList = userList;
    }

    public long getCommTime() {
        return commTime;
    }

    public void setCommTime(long commTime) {
        this.commTime = commTime;
    }

    /**
     * @return 返回true表示有数据，false 表示没有数据
     */
    public boolean hasData(){
        // Both null and empty give false. For example, a userList of size 0 alongside a
        // three-entry popularityList still returns false.
        return userList!=null&&userList.size()>0;
    }
}
