/*
 * Adds one list of integer ids to BaseResponse; elist is null until set, and the getter returns
 * the stored list.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Ids of the e-girls that MyApplication keeps.
 */
public class GetEGirlListResponse extends BaseResponse {
    private List<Integer> elist;

    public List<Integer> getElist() {
        return elist;
    }

    public void setElist(List<Integer> elist) {
        this.elist = elist;
    }
}
