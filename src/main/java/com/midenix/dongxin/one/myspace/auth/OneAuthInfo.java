/*
 * Saved auth record that OneAuthInstance compares the user's edits against.
 */
package com.midenix.dongxin.one.myspace.auth;

import java.util.List;

public class OneAuthInfo {
    public String userId;
    public int type;
    public int typeSub;
    public List<Integer> interests;
    public String updateTime;


}
