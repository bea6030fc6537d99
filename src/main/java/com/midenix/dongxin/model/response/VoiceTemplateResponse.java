/*
 * Carries the AudioBean templates of the reply beside the base reply fields; getAudios returns the
 * list it was given, or null before setAudios.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.AudioBean;

import java.util.List;

/**
 * Reply of /female/user/voiceTemplate.dx.
 */
public class VoiceTemplateResponse extends BaseResponse {
    private List<AudioBean> audios;

    public List<AudioBean> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioBean> audios) {
        this.audios = audios;
    }
}
