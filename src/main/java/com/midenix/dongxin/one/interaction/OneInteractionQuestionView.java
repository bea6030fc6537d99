/*
 * Callbacks from the question presenter: the result of the stored-selection lookup and the outcome
 * of the same-answer user request.
 */
package com.midenix.dongxin.one.interaction;

import com.midenix.dongxin.basemvp.IBaseView;

import java.util.ArrayList;

public interface OneInteractionQuestionView extends IBaseView {
    void queryBack(boolean hasSelection);

    void getTheSameAnsUserSuccess(ArrayList<TheSameAnsUser> theSameAnsUsers);

    void getTheSameAnsUserFail();

}
