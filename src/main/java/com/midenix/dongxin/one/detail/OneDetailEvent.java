/*
 * Event carrying the loaded UserView, posted by OneDetailFragment on EventBus's default bus.
 */
package com.midenix.dongxin.one.detail;

import com.midenix.dongxin.model.bean.UserView;

public class OneDetailEvent {
    public UserView userView;
}
