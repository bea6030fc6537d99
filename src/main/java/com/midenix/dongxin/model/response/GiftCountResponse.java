package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /toolKit/getGiftCount.dx, /plugin/yuehui/manIsCertified.dx.
 */
public class GiftCountResponse extends BaseResponse {
}
