/*
 * Holds one reward answer row: its own and related ids, both user ids, the sender's icon and
 * nickname, a category, type, name and image, the media as JSON text, a read flag and the send
 * time. It is a plain mutable bean. Nothing here keeps video and videoBean, or audio and
 * audioBean, in step; each one is set on its own.
 */
package com.midenix.dongxin.model.bean;

/**
 * A reward answer ("有人应撩了") kept in the reward table. video and audio hold the media as JSON
 * text, videoBean and audioBean the same parsed.
 */
public class HiBoyPush {

    private String hiBoyId;
    private String hiGirlId;
    /**
     * userId and toUserId are longs while hiBoyId and hiGirlId are Strings, so the ids here mix
     * types.
     */
    private long userId;
    private long toUserId;
    private String icon;
    private String nickName;
    private long categoryId;
    private int type;
    private String name;
    private String imgUrl;
    private String video;
    private String audio;
    /**
     * isRead is an int flag, not a boolean, and its values are not checked here.
     */
    private int isRead;
    /**
     * sendTime is kept as text, unlike the long times of the other beans, so nothing here compares
     * or shifts it.
     */
    private String sendTime;
    private VideoBean videoBean;
    /**
     * Inside this class the name AudioBean means the nested HiBoyPush.AudioBean, not the top-level
     * AudioBean of this package, because the member class shadows it.
     */
    private AudioBean audioBean;

    public String getHiBoyId() {
        return hiBoyId;
    }

    public void setHiBoyId(String hiBoyId) {
        this.hiBoyId = hiBoyId;
    }

    public String getHiGirlId() {
        return hiGirlId;
    }

    public void setHiGirlId(String hiGirlId) {
        this.hiGirlId = hiGirlId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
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

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    public static class VideoBean {
    }

    public static class AudioBean {
    }
}
