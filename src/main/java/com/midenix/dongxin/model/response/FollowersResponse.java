/*
 * Reply holding the follower list plus a now value. Each list entry wraps a FollowUserViewBean,
 * which extends FollowUserView with sign, purpose and vip, so a follower row carries more than a
 * following row.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Reply of /relationship/followers.dx.
 */
public class FollowersResponse extends BaseResponse {
    /**
     * A long with no unit stated in this class; it is 0 until set.
     */
    private long now;
    private List<FollowersBean> followers;

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    /**
     * Null until set, and each entry must be unwrapped through getFollowUserView, which may itself
     * return null.
     */
    public List<FollowersBean> getFollowers() {
        return followers;
    }

    public void setFollowers(List<FollowersBean> followers) {
        this.followers = followers;
    }

    /**
     * Static nested, so entries can be built without a FollowersResponse instance.
     */
    public static class FollowersBean {
        private FollowUserViewBean followUserView;

        public FollowUserViewBean getFollowUserView() {
            return followUserView;
        }

        public void setFollowUserView(FollowUserViewBean followUserView) {
            this.followUserView = followUserView;
        }

        /**
         * A fan, as FansContacts stores it.
         */
        public static class FollowUserViewBean extends FollowUserView {
            private String sign;
            private String purpose;
            /**
             * vip is an int, not a boolean, and stays 0 when unset.
             */
            private int vip;

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getPurpose() {
                return purpose;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }
        }
    }
}
