/*
 * Reply holding the list of followed users; each entry wraps a plain FollowUserView, without the
 * sign, purpose and vip that follower entries carry.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Reply of /relationship/followings.dx.
 */
public class FollowingsResponse extends BaseResponse {
    private List<FollowingsBean> followings;

    public List<FollowingsBean> getFollowings() {
        return followings;
    }

    public void setFollowings(List<FollowingsBean> followings) {
        this.followings = followings;
    }

    /**
     * Static nested wrapper; the list is null until set, and an entry's view may be null.
     */
    public static class FollowingsBean {
        private FollowUserView followUserView;

        public FollowUserView getFollowUserView() {
            return followUserView;
        }

        public void setFollowUserView(FollowUserView followUserView) {
            this.followUserView = followUserView;
        }
    }
}
