package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /gift/askForGift.dx.
 */
public class AskForGiftResponse extends BaseResponse {
}
