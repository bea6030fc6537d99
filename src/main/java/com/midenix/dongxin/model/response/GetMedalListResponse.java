package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /space/getMedalList.dx.
 */
public class GetMedalListResponse extends BaseResponse {
}
