/*
 * Callbacks the online presenter uses to deliver a non-null user list or to report a failed load.
 */
package com.midenix.dongxin.one.online;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.one.city.OneUser;

import java.util.List;

public interface OneAllOnlineView extends IBaseView {
    void setOnlineUsers(List<OneUser> users);

    void getUserFail();
}
