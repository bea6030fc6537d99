package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/yuehui/getOnlineUserForDate.dx.
 */
public class DatingOnlineUserForDatingResponse extends BaseResponse {
}
