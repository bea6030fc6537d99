/*
 * Adds the list of common question-and-answer views to BaseResponse; the list is null until set,
 * and the getter returns the stored list itself.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.CommonQAView;

import java.util.List;

/**
 * Reply of /qa/getCommonQAList.dx.
 */
public class GetCommonQAListResponse extends BaseResponse {
    private List<CommonQAView> commonQAList;

    public List<CommonQAView> getCommonQAList() {
        return commonQAList;
    }

    public void setCommonQAList(List<CommonQAView> commonQAList) {
        this.commonQAList = commonQAList;
    }
}
