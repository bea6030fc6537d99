/*
 * Reply to the male-free check, relayed by the receiver as voice_code 110007.
 */
package com.midenix.dongxin.one.replugin.voice;

import com.dalmerel.model.response.BaseResponse;

public class OneIsMaleFreeReponse extends BaseResponse {
    public int isFree;
    public String min;
}
