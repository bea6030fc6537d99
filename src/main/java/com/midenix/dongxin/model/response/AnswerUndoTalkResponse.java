package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/getUndoneUserTask.dx.
 */
public class AnswerUndoTalkResponse extends BaseResponse {
}
