/*
 * Data mapping for one notification type: id, title, content and uniqueness flags, group, two
 * links, content text and a hide flag. The accessors store and return values unchanged. Only hide
 * has a default.
 */
package com.midenix.dongxin.config.model;

/**
 * 通知数据映射
 */

public class ConfigNotify_notifyType {
    private String id;
    private String title;
    private Integer hasContent;
    private Integer unique;
    private Integer group;
    private String  noticeLink;
    private String  contentLink;
    private String content;
    /**
     * hide starts at 1, so an object that never receives a hide value reports 1, not 0.
     */
    private int hide = 1;

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public Integer getHasContent() {
        return hasContent;
    }
    public void setHasContent(Integer hasContent) {
        this.hasContent = hasContent;
    }
    public Integer getUnique() {
        return unique;
    }
    public void setUnique(Integer unique) {
        this.unique = unique;
    }
    public Integer getGroup() {
        return group;
    }
    public void setGroup(Integer group) {
        this.group = group;
    }
    /**
     * The link accessors are named Notice_link and Cotent_link while the fields are noticeLink and
     * contentLink, so code that maps properties by accessor name sees notice_link and cotent_link.
     */
    public String getNotice_link() {
        return noticeLink;
    }
    public void setNotice_link(String noticeLink) {
        this.noticeLink = noticeLink;
    }
    public String getCotent_link() {
        return contentLink;
    }
    public void setCotent_link(String contentLink) {
        this.contentLink = contentLink;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
