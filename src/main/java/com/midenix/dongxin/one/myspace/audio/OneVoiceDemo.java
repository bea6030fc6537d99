/*
 * One voice sample: its avatar image URL and the audio URL played on tap.
 */
package com.midenix.dongxin.one.myspace.audio;

public class OneVoiceDemo {
    /**
     * 语音示例的头像
     */
    public String iconUrl;
    /**
     * 语音示例播放url
     */
    public String amrUrl;
}
