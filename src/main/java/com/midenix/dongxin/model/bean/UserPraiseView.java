/*
 * Describes one praise event between two users: a launch side and a praise side, each with an id,
 * nickname and icon, plus the praise text, a type code, a time value and a read flag. It is a
 * mutable bean with one getter and one setter for each of its ten fields and no logic of its own.
 */
package com.midenix.dongxin.model.bean;

public class UserPraiseView {
    private String launchUserId;
    private String launchNickName;
    private String launchUserIcon;
    private String praiseUserId;
    private String praiseNickName;
    private String praiseUserIcon;
    private String praiseContent;
    /**
     * praiseType, praiseTime and isRead are primitives, so unset values read as 0, whereas unset
     * String fields read as null.
     */
    private int praiseType;
    private long praiseTime;
    private int isRead;

    public String getLaunchUserId() {
        return launchUserId;
    }

    public void setLaunchUserId(String launchUserId) {
        this.launchUserId = launchUserId;
    }

    public String getLaunchNickName() {
        return launchNickName;
    }

    public void setLaunchNickName(String launchNickName) {
        this.launchNickName = launchNickName;
    }

    public String getLaunchUserIcon() {
        return launchUserIcon;
    }

    public void setLaunchUserIcon(String launchUserIcon) {
        this.launchUserIcon = launchUserIcon;
    }

    public String getPraiseUserId() {
        return praiseUserId;
    }

    public void setPraiseUserId(String praiseUserId) {
        this.praiseUserId = praiseUserId;
    }

    public String getPraiseNickName() {
        return praiseNickName;
    }

    public void setPraiseNickName(String praiseNickName) {
        this.praiseNickName = praiseNickName;
    }

    public String getPraiseUserIcon() {
        return praiseUserIcon;
    }

    public void setPraiseUserIcon(String praiseUserIcon) {
        this.praiseUserIcon = praiseUserIcon;
    }

    public String getPraiseContent() {
        return praiseContent;
    }

    public void setPraiseContent(String praiseContent) {
        this.praiseContent = praiseContent;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public long getPraiseTime() {
        return praiseTime;
    }

    public void setPraiseTime(long praiseTime) {
        this.praiseTime = praiseTime;
    }

    /**
     * isRead is an int, not a boolean, so it stores whatever code it is given, 0 included, without
     * mapping it to true or false.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
