/*
 * Marker view type with no callbacks of its own.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneInterestedPeopleView extends IBaseView {
    
}
