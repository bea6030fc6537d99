/*
 * Wraps a nested ContentBean that holds only an id string. Callers reach the id through
 * getContent().get_id(), which throws a NullPointerException if content was never set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /upload/uploadAudio.dx.
 */
public class PutAudioDynamicResponse extends BaseResponse {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
