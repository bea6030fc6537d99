/*
 * Pairs the user's current point total with a list of TaskView entries on top of BaseResponse.
 * Both values pass through plain accessors with no checks; currentPoint stays 0 and taskViewList
 * stays null until they are set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.TaskView;

import java.util.List;

public class GetTaskListResponse extends BaseResponse {
    /**
     * 用户当前积分
     */
    private int currentPoint;

    /**
     * 任务列表；
     */
    private List<TaskView> taskViewList;

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public List<TaskView> getTaskViewList() {
        return taskViewList;
    }

    public void setTaskViewList(List<TaskView> taskViewList) {
        this.taskViewList = taskViewList;
    }


}
