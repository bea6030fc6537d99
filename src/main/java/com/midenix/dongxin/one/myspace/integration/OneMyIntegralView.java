/*
 * Callbacks the presenter uses to hand results to the points screen; initData lets it trigger a
 * full reload after a withdrawal.
 */
package com.midenix.dongxin.one.myspace.integration;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneMyIntegralView extends IBaseView {
    void setMyIntegralAmount(OneIntegralResponse response);

    void setMyIntegralAmountFailure();

    void setMyIntegralHistroy(OneMyInteralHistroyResponse response);

    void setMyIntegralList(OneIntegralListResponse response);

    void initData();
}
