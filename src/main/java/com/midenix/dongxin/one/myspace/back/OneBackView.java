/*
 * Callbacks the presenter uses to hand status and action results back to the screen.
 */
package com.midenix.dongxin.one.myspace.back;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneBackView extends IBaseView {

    void setSignin(OneBackResponse response);

    void setSigninSuccess();

    void receiveScoreSuccess();
}
