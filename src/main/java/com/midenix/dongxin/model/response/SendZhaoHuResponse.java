package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /dynamic/sendZhaohu.dx.
 */
public class SendZhaoHuResponse extends BaseResponse {
}
