/*
 * Plain data for one listed user; fromType chooses which button layout the adapter shows.
 */
package com.midenix.dongxin.one.online;

public class OneOnlineUser {

    public int age;
    public String nickName;
    public String sex;
    public String recommend;
    public String userId;
    //13是视频
    public int fromType;
    public String userIcon;
}
