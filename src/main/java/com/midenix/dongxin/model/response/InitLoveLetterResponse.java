package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/loveLetter/init.dx.
 */
public class InitLoveLetterResponse extends BaseResponse {
}
