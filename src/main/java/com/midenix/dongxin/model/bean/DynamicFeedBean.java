/*
 * Describes a dynamic inside a notification: its text, its type, a video part holding the first
 * frame path, and a list of image strings. Nothing here enforces which of video or images is
 * filled; readers choose by type.
 */
package com.midenix.dongxin.model.bean;

import java.util.List;

/**
 * A dynamic as a notification carries it. type 1 is a video, 2 pictures, 3 a voice.
 */
public class DynamicFeedBean {

    private String contentDesc;
    private int type;
    private VideoBean video;
    private List<String> images;

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Static, so an instance needs no enclosing DynamicFeedBean; it holds only the first frame
     * path.
     */
    public static class VideoBean {

        private String firstFramePath;

        public String getFirstFramePath() {
            return firstFramePath;
        }

        public void setFirstFramePath(String firstFramePath) {
            this.firstFramePath = firstFramePath;
        }
    }
}
