/*
 * Plain carrier for the extension fields of a notify message, read and written only through
 * getters and setters that check nothing; its field names repeat five of NotifyCommonObj's.
 */
package com.midenix.dongxin.model.bean;

/**
 * The ext of a notify chat message.
 */
public class NotiExtObj {

    /**
     * Kept as text rather than a boolean and null until set; group alone is an int and starts at
     * 0.
     */
    private String hasContent;
    private int group;
    private String content;
    private String contentType;
    private String contentUrl;

    public String getHasContent() {
        return hasContent;
    }

    public void setHasContent(String hasContent) {
        this.hasContent = hasContent;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
