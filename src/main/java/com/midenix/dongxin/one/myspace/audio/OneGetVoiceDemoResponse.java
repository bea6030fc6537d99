/*
 * Server response that carries the voice sample list in its demoamr field.
 */
package com.midenix.dongxin.one.myspace.audio;

import com.dalmerel.model.response.BaseResponse;

import java.util.ArrayList;

public class OneGetVoiceDemoResponse extends BaseResponse {
    public ArrayList<OneVoiceDemo> demoamr;
}
