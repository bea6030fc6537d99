package com.midenix.dongxin.one.ranklist;

public class OneRankUser {

    //用户Id
    public String userId;
    //用户昵称
    public String nickName;
    //用户头像
    public String userIcon;
    /**
     * Ranking amount for the list this user appears in.
     */
    public long coin;
    public int level;
    //VIP等级
    public int vipLevel;
    //是否在线
    public int online;
    //性别
    public int sex;
}
