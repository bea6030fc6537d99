/*
 * Holds one saved draft of a video dynamic: file path, editing step, chosen topic, thumbnail,
 * frame size, time, state, draft type, chosen music and filter, description and a thumbnail list.
 * It is a plain mutable bean with no checks or defaults, so its ints start at 0 and its objects at
 * null.
 */
package com.midenix.dongxin.model.bean;

/**
 * A video dynamic kept as a draft in the local database.
 */
public class Draft {

    /**
     * id has only a setter; nothing in this class reads it back.
     */
    private int id;
    private String path;
    /**
     * step, state, music and filter are bare ints; their values are set and read elsewhere, and
     * none is checked here.
     */
    private int step;
    private String topicId;
    private String topicName;
    private String thumbnail;
    private int width;
    private int height;
    /**
     * time is a long whose unit this class does not fix.
     */
    private long time;
    private int state;
    private String draftType;
    private int music;
    private int filter;
    private String contentDesc;
    /**
     * getThumbList and setThumbList hand over the array itself, so a change made through one
     * reference is seen by every holder of that array.
     */
    private String[] thumbList;

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDraftType() {
        return draftType;
    }

    public void setDraftType(String draftType) {
        this.draftType = draftType;
    }

    public int getMusic() {
        return music;
    }

    public void setMusic(int music) {
        this.music = music;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String[] getThumbList() {
        return thumbList;
    }

    public void setThumbList(String[] thumbList) {
        this.thumbList = thumbList;
    }
}
