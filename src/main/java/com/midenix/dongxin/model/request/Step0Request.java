/*
 * Holds a sex code, an app source code, a third-party platform name and a did value for an initial
 * step.
 */
package com.midenix.dongxin.model.request;

public class Step0Request {
    private int sex;
    private int from;//app来源(来源 1.默认 2.弹框 2.后台任务 ,3.广告)',

    private String thirdPlatform;//第三方来源 qq ,wechat

    /**
     * Public and without accessors, so it is set and read directly as a field.
     */
    public String did;

    public String getThirdPlatform() {
        return thirdPlatform;
    }

    public void setThirdPlatform(String thirdPlatform) {
        this.thirdPlatform = thirdPlatform;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
