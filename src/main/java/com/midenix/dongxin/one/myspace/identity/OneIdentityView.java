/*
 * Callbacks the presenter calls with the parsed identity status and adventure status responses.
 */
package com.midenix.dongxin.one.myspace.identity;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneIdentityView extends IBaseView {

    void setIdentityStatus(OneIdentityResponse response);
    void setGameModify(OneGameStatusResponse status);
}
