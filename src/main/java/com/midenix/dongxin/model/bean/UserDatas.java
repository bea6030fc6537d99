/*
 * Extends BaseResponse with per-user counters, an auto-reply value, a list of following ids and a
 * BaseInfo object. getFollowingIds and addFollow both create an empty ArrayList when the list is
 * null, so those two calls never work on a null list.
 */
package com.midenix.dongxin.model.bean;

import com.dalmerel.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UserDatas extends BaseResponse{
    private int bigTimes;
    private int truthTimes;
    private int autoReply;
    private List<String> followingIds;
    private BaseInfo baseInfo;

    public int getBigTimes() {
        return bigTimes;
    }

    public void setBigTimes(int bigTimes) {
        this.bigTimes = bigTimes;
    }

    public int getTruthTimes() {
        return truthTimes;
    }

    public void setTruthTimes(int truthTimes) {
        this.truthTimes = truthTimes;
    }

    public int getAutoReply() {
        return autoReply;
    }

    public void setAutoReply(int autoReply) {
        this.autoReply = autoReply;
    }

    /**
     * Hands back the stored list itself, so any changes the caller makes to it change this object.
     */
    public List<String> getFollowingIds() {
        if(followingIds == null){
            followingIds = new ArrayList<String>();
        }
        return followingIds;
    }

    public void setFollowingIds(List<String> followingIds) {
        this.followingIds = followingIds;
    }

    /**
     * Appends without checking for null or for an id already present, so duplicates are kept.
     */
    public void addFollow(String followId){
        if(followingIds == null){
            followingIds = new ArrayList<String>();
        }
        followingIds.add(followId);
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}
