package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /upload/uploadVedio.dx.
 */
public class UploadVedioResponse extends BaseResponse {
}
