package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /confidante/getNoviceTaskStatus.dx.
 */
public class NewTaskStatusResponse extends BaseResponse {
}
