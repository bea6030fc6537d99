/*
 * Callbacks the presenter uses to hand the fragment a wish wall page or report that the request
 * failed.
 */
package com.midenix.dongxin.one.wish;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneWishWallView extends IBaseView{
    void setWishWallList(OneWishWallResponse response);

    void setWishWallFailure();
}
