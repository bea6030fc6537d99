/*
 * Holds one same-answer user's profile fields for a list row.
 */
package com.midenix.dongxin.one.interaction;

public class TheSameAnsUser {
    public String userId;
    public String userIcon;
    public String nickName;  // 昵称
    public int sex;  // 性别，0-男，1-女
    public int age;
    public String address;
}
