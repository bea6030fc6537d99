/*
 * Records one invitation between an inviting user and an invited user, with point totals and the
 * invited user's icon and nickname. Ids are boxed Long values that stay null until set, while
 * point and exchangePoint start at 0L, so reading them on a fresh object yields zero instead of
 * null.
 */
package com.midenix.dongxin.model.bean;

public class UserInvite {

    private Long guid; //索引id

    private Long userId; //用户Id

    private Long beInvitedId; // 被邀请的用户Id

    private Long point = 0L; // 积分

    private Long exchangePoint = 0L; // 兑换积分

    private String beInvitedUserIcon; // 被邀请人的头像

    private String beInvitedNickName; // 被邀请人昵称

    public Long getGuid() {
        return guid;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getBeInvitedId() {
        return beInvitedId;
    }

    public void setBeInvitedId(Long beInvitedId) {
        this.beInvitedId = beInvitedId;
    }

    public Long getPoint() {
        return point;
    }

    /**
     * Accepts null, which replaces the 0L default, and unboxing a null getPoint result would throw
     * NullPointerException; setExchangePoint behaves the same way.
     */
    public void setPoint(Long point) {
        this.point = point;
    }

    public Long getExchangePoint() {
        return exchangePoint;
    }

    public void setExchangePoint(Long exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getBeInvitedUserIcon() {
        return beInvitedUserIcon;
    }

    public void setBeInvitedUserIcon(String beInvitedUserIcon) {
        this.beInvitedUserIcon = beInvitedUserIcon;
    }

    public String getBeInvitedNickName() {
        return beInvitedNickName;
    }

    public void setBeInvitedNickName(String beInvitedNickName) {
        this.beInvitedNickName = beInvitedNickName;
    }
}
