package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /upload/uploadImage.dx.
 */
public class UploadImageResponse extends BaseResponse {
}
