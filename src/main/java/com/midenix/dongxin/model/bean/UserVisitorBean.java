/*
 * Holds one visitor entry as plain fields with getters and setters and no logic. Here the
 * visitor's userId is a long and visitTime a String, the reverse of VisitorMsgView's String userId
 * and long visitorTime.
 */
package com.midenix.dongxin.model.bean;

public class UserVisitorBean {
    private String visitTime;     // 访问时间

    private long userId;        //访客ID

    private String icon;            //访客头像

    private String nickName;        //昵称

    private int sex;

    /**
     * An int here, whereas UserView keeps age as a String. Both sex and age read 0 until set.
     */
    private int age;

    private String sign;            //签名

    private String purpose;         //交友目的



    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
