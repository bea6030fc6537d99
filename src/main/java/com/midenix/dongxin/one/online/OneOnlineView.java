/*
 * Callbacks the presenter uses to deliver the user list or report a failure.
 */
package com.midenix.dongxin.one.online;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneOnlineView extends IBaseView {

    void setOnlineUsers(OneOnlineResponse onlineResponse);

    void setOnlineUsersFailure();
}
