package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /tool/getInterestToolConfig.dx.
 */
public class GetInterestToolConfigResponse extends BaseResponse {
}
