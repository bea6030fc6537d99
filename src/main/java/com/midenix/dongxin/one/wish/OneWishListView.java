/*
 * Callbacks through which the presenter hands list pages, list failures and reply results to the
 * fragment.
 */
package com.midenix.dongxin.one.wish;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.basemvp.IBaseView;

public interface OneWishListView extends IBaseView {
    void setWishList(BaseResponse response);
    void setWishFailure();
    void replayWish(int data);
}
