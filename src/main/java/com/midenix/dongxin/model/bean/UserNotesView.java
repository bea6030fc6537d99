/*
 * Describes one note for display, with its text, photo data, publish time, links to a topic and a
 * question, a type code, a praise flag and a praise count. Apart from plain getters and setters,
 * only increatePraiseCount changes state by arithmetic: it adds a signed delta to the stored
 * count.
 */
package com.midenix.dongxin.model.bean;

import java.util.List;

public class UserNotesView {
    private String notesId;
    private String notesContent;
    private int isPhoto;
    private String firstPhoto;
    /**
     * A long primitive, so an unset publish time reads as 0.
     */
    private long publishTime;


    private String topicId;
    private String topicContent;
    private String qaId;
    private String question;
    private int notesType;
    private int isPraiseId;
    private List<ImageBean> notesPhotos;

    /**
     * Starts at 0 on a new object and changes only through setPraiseCount, which overwrites it, or
     * increatePraiseCount, which adds to it.
     */
    private int praiseCount;

    public int getPraiseCount() {
        return praiseCount;
    }
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
    /**
     * Adds count in place: 5 with count 1 gives 6, and 5 with count -1 gives 4; there is no floor
     * at zero, and an int overflow wraps around.
     */
    public void increatePraiseCount(int count){
        praiseCount += count;
    }
    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getQaId() {
        return qaId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Returns the stored list reference, which stays null unless setNotesPhotos was called.
     */
    public List<ImageBean> getNotesPhotos() {
        return notesPhotos;
    }

    public void setNotesPhotos(List<ImageBean> notesPhotos) {
        this.notesPhotos = notesPhotos;
    }

    public int getNotesType() {
        return notesType;
    }

    public void setNotesType(int notesType) {
        this.notesType = notesType;
    }

    public int getIsPraiseId() {
        return isPraiseId;
    }

    public void setIsPraiseId(int isPraiseId) {
        this.isPraiseId = isPraiseId;
    }

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }

    public String getNotesContent() {
        return notesContent;
    }

    public void setNotesContent(String notesContent) {
        this.notesContent = notesContent;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public String getFirstPhoto() {
        return firstPhoto;
    }

    public void setFirstPhoto(String firstPhoto) {
        this.firstPhoto = firstPhoto;
    }
}
