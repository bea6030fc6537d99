package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /popularity/getMyUndoneTasks.dx, /popularity/getAllUserTasks.dx.
 */
public class GetMyUndoneTasksResponse extends BaseResponse {
}
