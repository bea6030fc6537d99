/*
 * Screen contract for interaction lists: it receives the loaded interactions or a failure signal.
 */
package com.midenix.dongxin.one.interaction;

import com.midenix.dongxin.basemvp.IBaseView;

import java.util.ArrayList;

public interface OneInteractionView extends IBaseView {

    void getInteractionFail();

    void showInteractoin(ArrayList<OneInteraction> interactions);
}
