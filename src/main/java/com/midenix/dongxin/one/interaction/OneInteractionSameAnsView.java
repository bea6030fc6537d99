/*
 * Callbacks from the same-answer presenter: a user list on success, or a failure signal.
 */
package com.midenix.dongxin.one.interaction;

import com.midenix.dongxin.basemvp.IBaseView;

import java.util.ArrayList;

public interface OneInteractionSameAnsView extends IBaseView {

    void getTheSameAnsUserSuccess(ArrayList<TheSameAnsUser> theSameAnsUsers);

    void getTheSameAnsUserFail();
}
