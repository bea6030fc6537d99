package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/getMoodLabel.dx.
 */
public class GetMoodLabelResponse extends BaseResponse {
}
