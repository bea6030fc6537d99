package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /gift/videoCertifyRecord.dx.
 */
public class VideoCertifyRecordResponse extends BaseResponse {
}
