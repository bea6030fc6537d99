/*
 * Callbacks the followers presenter uses to deliver a page of results or report a failed request.
 */
package com.midenix.dongxin.one.myspace.attention;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.model.response.FollowersResponse;

import java.util.List;

public interface OneFollowView extends IBaseView {
    void setFollowList(List<FollowersResponse.FollowersBean> beans);
    void setFollowFailure();
}
