/*
 * Plain holder of the fields a follow-list row shows; FollowersResponse subclasses it to add more,
 * and FollowingsResponse uses it as is.
 */
package com.midenix.dongxin.model.response;

/**
 * A user as the follow lists show it.
 */
public class FollowUserView {
    /**
     * userId is an int here, while other classes in this document use long or String for user ids,
     * so values must be converted when passed between them.
     */
    private int userId;
    private String icon;
    private String nickName;
    private int sex;
    private int age;
    /**
     * location is free text, not split into province and city.
     */
    private String location;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
