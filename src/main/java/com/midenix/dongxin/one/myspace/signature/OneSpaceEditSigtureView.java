/*
 * Callbacks through which the signature presenter reports a save's outcome.
 */
package com.midenix.dongxin.one.myspace.signature;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneSpaceEditSigtureView extends IBaseView {

    void saveSignFail();

    void saveSignSuccess();
}
