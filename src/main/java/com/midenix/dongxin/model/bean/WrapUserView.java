/*
 * Pairs a UserView with a showUserId and a guid that may be null.
 */
package com.midenix.dongxin.model.bean;

public class WrapUserView {
    public UserView userView;
    public long showUserId;

    public Long guid;
}
