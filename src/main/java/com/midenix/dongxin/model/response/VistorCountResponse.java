package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/getVisitorCount.dx.
 */
public class VistorCountResponse extends BaseResponse {
}
