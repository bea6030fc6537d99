/*
 * Holds one VIP record as primitive fields with getters and setters and no logic: user ID, VIP
 * level, expiry time and alipaySign, each reading 0 until set.
 */
package com.midenix.dongxin.model.bean;

public class VipRecord {

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    private long userId;
    private int vipLevel;
    private long expireTime;
    private int alipaySign;

    public int getAlipaySign() {
        return alipaySign;
    }

    public void setAlipaySign(int alipaySign) {
        this.alipaySign = alipaySign;
    }
}
