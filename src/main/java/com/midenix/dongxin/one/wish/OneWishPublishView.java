/*
 * Callbacks a wish-publishing screen receives for creation results and for loading wish content.
 */
package com.midenix.dongxin.one.wish;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneWishPublishView extends IBaseView {
    void createWishSuccess();
    void createWishFail();
    void createWishFailNoMoney();

    void setWishContent(String content);
    void setWishContentFail();
}
