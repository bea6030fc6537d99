/*
 * Callbacks the presenter uses to report whether saving the voice signature and loading the voice
 * samples succeeded or failed.
 */
package com.midenix.dongxin.one.myspace.audio;

import com.midenix.dongxin.basemvp.IBaseView;

import java.util.ArrayList;

/**
 *  空间录制语音签名界面的view，获取语音示例等；
 */
public interface OneSpaceAudioView extends IBaseView{

        void  saveAudioSignSuccess(String audioSignM);

        void  saveAudioSignFail();

        void getVoiceDemoSuccess(ArrayList<OneVoiceDemo> demos);

        void getVoiceDemoFail();

}
