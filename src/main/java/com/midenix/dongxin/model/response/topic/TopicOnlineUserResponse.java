/*
 * Response model for one page of online users in a topic. A content object carries the user list,
 * a paging flag and two timestamps, and each user has an id, nickname, icon and follow state. The
 * success check is stricter than the base one because it also requires the content and its list to
 * be present. hasNext decides whether another page should be fetched.
 */
package com.midenix.dongxin.model.response.topic;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;

import java.util.ArrayList;

public class TopicOnlineUserResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Paging flag stored as an int; hasNext treats only the value 1 as meaning that more pages
         * follow.
         */
        private int hasNext;
        private long commonTime;
        private long specialTime;
        private ArrayList<User> data;

        public ArrayList<User> getData() {
            return data;
        }

        public void setData(ArrayList<User> data) {
            this.data = data;
        }

        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public long getCommonTime() {
            return commonTime;
        }

        public void setCommonTime(long commonTime) {
            this.commonTime = commonTime;
        }

        public long getSpecialTime() {
            return specialTime;
        }

        public void setSpecialTime(long specialTime) {
            this.specialTime = specialTime;
        }

    }

    public static class User {

        private String userId;
        private String nickName;
        private boolean follow;
        private String userIcon;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }

    @Override
    public boolean isSuccessful() {
        // An empty list still counts as success here; only a missing content object or a null list
        // makes this fail.
        return super.isSuccessful() && getContent() != null && getContent().getData() != null;
    }

    public boolean hasNext(){
        // Requires content, a user list that CollectionUtils.hasData accepts, and a flag of
        // exactly 1. A flag of 0 or 2 therefore ends paging even when users were returned.
        return content != null && CollectionUtils.hasData(getContent().getData()) && content.getHasNext() == 1;
    }
}
