/*
 * Callbacks the interest-loading presenter uses to hand over a non-empty list or report failure.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import com.midenix.dongxin.basemvp.IBaseView;

import java.util.ArrayList;

public interface OneWayOfMakeFriendsView extends IBaseView {
    
    void showInterests(ArrayList<OneInterests> interests);
    
    void getInterestFailure();
}
