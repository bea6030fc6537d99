/*
 * Holds one advertisement as a title, an image string, an int type and an optional end time, with
 * plain accessors and no logic.
 */
package com.midenix.dongxin.model.bean;

public class NewAdvertisement {
    private String title;
    private String img;
    private int type;
    /**
     * A boxed Long, so it may be null; unboxing it into a long while unset throws
     * NullPointerException.
     */
    private Long endMillis;

    public Long getEndMillis() {
        return endMillis;
    }

    public void setEndMillis(Long endMillis) {
        this.endMillis = endMillis;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
