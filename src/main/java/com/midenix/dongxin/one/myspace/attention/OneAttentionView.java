/*
 * Callbacks the followings presenter uses to deliver a page of results or report a failed request.
 */
package com.midenix.dongxin.one.myspace.attention;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.model.response.FollowingsResponse;

import java.util.List;

public interface OneAttentionView extends IBaseView {
    void setAttentionList(List<FollowingsResponse.FollowingsBean> beans);
    void setAttentionFailure();
}
