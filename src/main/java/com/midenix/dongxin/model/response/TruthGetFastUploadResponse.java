package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /truth/getFastUpload.dx.
 */
public class TruthGetFastUploadResponse extends BaseResponse {
}
