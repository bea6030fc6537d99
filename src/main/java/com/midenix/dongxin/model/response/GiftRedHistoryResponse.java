package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /point/getGiftRedHistory.dx.
 */
public class GiftRedHistoryResponse extends BaseResponse {
}
