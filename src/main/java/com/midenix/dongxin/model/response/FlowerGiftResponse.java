package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /msg/sendFlower.dx.
 */
public class FlowerGiftResponse extends BaseResponse {
}
