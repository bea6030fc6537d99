/*
 * Holds one received gift with its sender's id, nickname and icon, the gift's id, name, image and
 * price, a count and a boolean flag. giftNum starts at 1, so an entry never passed to setGiftNum
 * counts as one gift.
 */
package com.midenix.dongxin.model.bean;

/**
 * Received gift entry whose equality depends only on giftId. It overrides equals and hashCode
 * together, so hash-based collections treat equal gifts as the same.
 */
public class UserReceiveGiftView {
    private String sendUserNickName;
    private double price;
    private String giftImg;
    private String giftName;
    private String giftId;
    private String sendUserId;
    private int giftNum = 1; // 礼物数量
    private String sendUserIcon; // 送礼用户头像
    private boolean sendGiftIcon;

    public boolean isSendGiftIcon() {
        return sendGiftIcon;
    }

    public void setIsSendGiftIcon(boolean sendGiftIcon) {
        this.sendGiftIcon = sendGiftIcon;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserIcon(String sendUserIcon) {
        this.sendUserIcon = sendUserIcon;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public double getPrice() {
        return price;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserIcon() {
        return sendUserIcon;
    }

    @Override
    public boolean equals(Object o) {
        // Only giftId is compared, so entries with different senders, prices or counts are equal
        // when their ids match, and two entries with null ids are equal too.
        if (o instanceof UserReceiveGiftView) {
            UserReceiveGiftView userReceiveGiftView = (UserReceiveGiftView) o;
            String otherGiftId = userReceiveGiftView.getGiftId();
            return giftId == null ? otherGiftId == null : giftId.equals(otherGiftId);
        } else {
            // For any other type, or for null, Object.equals compares identity, which is false
            // here because o cannot be this object.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same rule as equals, with null giving 0 and otherwise String.hashCode, so equal
        // entries share a hash. Changing giftId while an entry sits in a HashSet or HashMap leaves
        // it under its old hash, where lookups miss it.
        return giftId == null ? 0 : giftId.hashCode();
    }
}
