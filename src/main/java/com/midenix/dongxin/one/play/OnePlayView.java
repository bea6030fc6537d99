/*
 * Callbacks through which the presenter delivers a play-list page or reports a failure.
 */
package com.midenix.dongxin.one.play;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OnePlayView extends IBaseView {
    void setFemaleUserList(OnePlayResponse result);

    void setFemaleUserListFailure();
}
