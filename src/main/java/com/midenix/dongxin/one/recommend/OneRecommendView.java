/*
 * Callbacks the presenter uses to hand the fragment a users page, a users failure and the ad
 * reply.
 */
package com.midenix.dongxin.one.recommend;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseResponse;

public interface OneRecommendView extends IBaseView {

    void setRecommendList(OneGetRecommendUsers response);

    void setRecommendFailure();

    void setFloowAdv(OneAdvertiseResponse response);
}
