/*
 * Pairs a list of PointView entries with an integer point total on top of BaseResponse. The fields
 * are declared after their accessors, which Java allows, and they default to null and 0 until set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.PointView;

import java.util.List;

public class GetPointHistoryList extends BaseResponse {
    public List<PointView> getPointViewList() {
        return pointViewList;
    }

    public void setPointViewList(List<PointView> pointViewList) {
        this.pointViewList = pointViewList;
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    private List<PointView> pointViewList;
    private int currentPoint;
}
