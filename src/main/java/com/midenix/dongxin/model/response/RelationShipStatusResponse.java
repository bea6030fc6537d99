/*
 * Carries three int flags and a follower count for one relationship lookup. Every field defaults
 * to 0, so an unset flag looks the same as a cleared one.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /relationship/getFollowStatus.dx.
 */
public class RelationShipStatusResponse extends BaseResponse {
    private int isFollow;
    private int isBlackList;
    private int isReport;
    /**
     * followerCount is a plain int; no lower bound is checked here.
     */
    private int followerCount;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsBlackList() {
        return isBlackList;
    }

    public void setIsBlackList(int isBlackList) {
        this.isBlackList = isBlackList;
    }

    public int getIsReport() {
        return isReport;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }
}
