package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /msg/sendReceipt.dx.
 */
public class SendReceiptResponse extends BaseResponse {
}
