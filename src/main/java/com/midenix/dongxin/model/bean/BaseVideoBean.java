/*
 * Carries one media-store video's id, name, path, size, thumbnail path and duration. Every field
 * can be set, but thumbPath is the only one with a getter.
 */
package com.midenix.dongxin.model.bean;

/**
 * A video found in the device's media store.
 */
public class BaseVideoBean {

    private String videoId;
    private String displayName;
    private String filePath;
    private long size;
    private String thumbPath;
    /**
     * duration is held as text while size is a long; nothing here converts or checks either.
     */
    private String duration;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
