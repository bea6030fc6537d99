/*
 * Holds one visitor message entry as plain fields with getters and setters and no logic. It keeps
 * two String user IDs, userId and myUserId, next to the visitor's age, name, icon, area, purpose,
 * visitorTime and isRead.
 */
package com.midenix.dongxin.model.bean;

public class VisitorMsgView {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public AreaView getArea() {
        return area;
    }

    public void setArea(AreaView area) {
        this.area = area;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    private String myUserId;

    private int age;
    private String nickName;
    private String userIcon;
    /**
     * The same AreaView type UserView uses. It stays null until setArea is called.
     */
    private AreaView area;
    private String purpose;
    private long visitorTime;
    /**
     * Stored as an int rather than a boolean, so callers compare numbers. It reads 0 until set.
     */
    private int isRead;
}
