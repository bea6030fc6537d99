/*
 * Callback through which the presenter hands interest data to the screen.
 */
package com.midenix.dongxin.one.myspace.editinfo;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneSpaceEditInfoView extends IBaseView {
    void setInterest(OneEditInfoResponese response);
}
