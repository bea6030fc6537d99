/*
 * Server reply with a user's call status and online state.
 */
package com.midenix.dongxin.one.replugin.voice;

import com.dalmerel.model.response.BaseResponse;

public class OneVoiceUserStatusResponse extends BaseResponse {
    public int callStatus;
    public int online;
}
