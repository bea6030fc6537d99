/*
 * Holds a list of VideoDataBean records. Each record gives a guid, a height and width, a play time
 * and a relative path, all as plain fields with no checks.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Result of a video upload: entry 0 is the video, entry 1 its cover image.
 */
public class PutTopicContentNewResponse extends BaseResponse {
    /**
     * Nothing enforces the two-entry shape, so a caller must check the size before reading entry
     * 1, because get(1) on a shorter list throws.
     */
    private List<VideoDataBean> videoData;

    public List<VideoDataBean> getVideoData() {
        return videoData;
    }

    public void setVideoData(List<VideoDataBean> videoData) {
        this.videoData = videoData;
    }

    public static class VideoDataBean {
        private String guid;
        private int height;
        private int width;
        /**
         * playTime is an int, and no unit is fixed here.
         */
        private int playTime;
        /**
         * relativePath is kept as given; nothing here joins it to a base location.
         */
        private String relativePath;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public String getRelativePath() {
            return relativePath;
        }

        public void setRelativePath(String relativePath) {
            this.relativePath = relativePath;
        }
    }
}
