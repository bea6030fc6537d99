/*
 * Callbacks the city presenter invokes on the screen: one per successful request path, plus a
 * failure hook for the city user list.
 */
package com.midenix.dongxin.one.city;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseResponse;

public interface OneCityView extends IBaseView {

    void setTheCityUsers(OneTheCityResponse response);

    void setTheCityUsersFailure();

    void sayHiSuccess(OneSayHiResponse response);

    void setFloowAdv(OneAdvertiseResponse advertiseResponse);

}
