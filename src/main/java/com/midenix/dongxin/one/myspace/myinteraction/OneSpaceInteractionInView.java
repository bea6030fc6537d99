/*
 * Callbacks the presenter uses to hand the view the users who share an answer, or to report
 * failure.
 */
package com.midenix.dongxin.one.myspace.myinteraction;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.one.interaction.TheSameAnsUser;

import java.util.ArrayList;

public interface OneSpaceInteractionInView extends IBaseView {
    void getTheSameAnsUserSuccess(ArrayList<TheSameAnsUser> theSameAnsUserResponses);

    void getTheSameAnsUserFail();
}
