/*
 * Plain data holder for one message type's settings: a string id and view style, a run of nullable
 * Integer flags and counters, and a primitive deltime. Every getter returns its field as stored,
 * and every setter stores its argument without checks. The Integer fields stay null until set,
 * while deltime starts at 0.
 */
package com.midenix.dongxin.config.model;

/**
 * 消息类型实体
 */

public class ConfigMessage_MessageType {
    private String     typeId;
    private String     viewStyle;
    /**
     * These are boxed Integers, so a caller that unboxes one into an int before it has been set
     * gets a NullPointerException.
     */
    private Integer    isHide;
    private Integer    isHideForVip;
    private Integer    freeTimes;
    private Integer    inputState;
    private Integer    bottomState;
    private Integer    subtitle;
    private Integer    isFree;
    private Integer    isBringBack;
    private Integer    isCalling;
    private Integer    sourceId;
    private Integer    isBackout;
    private Integer    isShaking;
    private Integer    isAvailable;
    private Integer    isMsgHide;
    /**
     * Primitive int, so an object whose deltime was never set reports 0 rather than null.
     */
    private int deltime;

    public Integer getIsMsgHide() {
        return isMsgHide;
    }

    public void setIsMsgHide(Integer isMsgHide) {
        this.isMsgHide = isMsgHide;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public int getDeltime() {
        return deltime;
    }

    public void setDeltime(int deltime) {
        this.deltime = deltime;
    }

    public String getTypeId() {
        return typeId;
    }
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getViewStyle() {
        return viewStyle;
    }

    public void setViewStyle(String viewStyle) {
        this.viewStyle = viewStyle;
    }

    public Integer getIsHide() {
        return isHide;
    }

    public void setIsHide(Integer isHide) {
        this.isHide = isHide;
    }

    public Integer getIsHideForVip() {
        return isHideForVip;
    }

    public void setIsHideForVip(Integer isHideForVip) {
        this.isHideForVip = isHideForVip;
    }

    public Integer getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(Integer freeTimes) {
        this.freeTimes = freeTimes;
    }

    public Integer getInputState() {
        return inputState;
    }

    public void setInputState(Integer inputState) {
        this.inputState = inputState;
    }

    public Integer getBottomState() {
        return bottomState;
    }

    public void setBottomState(Integer bottomState) {
        this.bottomState = bottomState;
    }

    public Integer getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Integer subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsBringBack() {
        return isBringBack;
    }

    public void setIsBringBack(Integer isBringBack) {
        this.isBringBack = isBringBack;
    }

    public Integer getIsCalling() {
        return isCalling;
    }

    public void setIsCalling(Integer isCalling) {
        this.isCalling = isCalling;
    }

    /**
     * The accessor pair is spelled SoureId while the field is sourceId, so any code that maps
     * properties by accessor name sees this value as soureId.
     */
    public Integer getSoureId() {
        return sourceId;
    }

    public void setSoureId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getIsBackout() {
        return isBackout;
    }

    public void setIsBackout(Integer isBackout) {
        this.isBackout = isBackout;
    }

    public Integer getIsShaking() {
        return isShaking;
    }

    public void setIsShaking(Integer isShaking) {
        this.isShaking = isShaking;
    }
}
