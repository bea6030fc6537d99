/*
 * Receives one page of wish tasks, or notice that the request failed.
 */
package com.midenix.dongxin.one.wish;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneWishMineView extends IBaseView {

    void setWishTask(OneWishMineResponse response);

    void setWishTaskFailure();

}
