/*
 * Carries an audio path string and two long numbers, size and time, describing one sound file, on
 * top of BaseResponse. The units of size and time are not fixed here. The two longs default to 0
 * and audioPath to null until they are set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetUserAudioSignResponse extends BaseResponse {

    /**
     * 音频地址
     */
    private String audioPath;

    /**
     * 声音文件.size
     */
    private long size;

    /**
     * 声音文件.time
     */
    private long time;

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
