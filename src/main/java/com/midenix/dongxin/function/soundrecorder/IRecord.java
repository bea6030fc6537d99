/*
 * Declares callbacks a sound-recording screen receives about live recording time, starting and
 * finishing recording, short recordings, playback and saving.
 */
package com.midenix.dongxin.function.soundrecorder;

public interface IRecord {

    void onUpdate(String recordRealTimeStr);

    void onReRecord();

    void onStartRecord();

    /**
     * 录音完毕
     */
    void onRecordComplete();

    /**
     * 录音太短
     */
    void onRecordShortVoice();

    /**
     * 开始播放
     */
    void onStartPlay();

    /**
     * 播放完毕
     */
    void onPlayComplete();

    void onSave();
}
