/*
 * Declares no fields of its own, only the nested ContentBean, which describes one piece of content
 * by type, a lock value and an image list.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Reply of /dynamic/getDynamic.dx.
 */
public class GetDynamicResponse extends BaseResponse {
    public static class ContentBean {
        private int type;
        /**
         * lock is an int code, not a boolean; both it and type default to 0.
         */
        private int lock;
        /**
         * Image entries are strings; the list is null until set.
         */
        private List<String> images;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLock() {
            return lock;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
