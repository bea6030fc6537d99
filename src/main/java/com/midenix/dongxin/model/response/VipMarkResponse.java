/*
 * Carries the user's VipRecord list beside the base reply fields; getList returns the list it was
 * given, or null before setList.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.VipRecord;

import java.util.List;

/**
 * Reply of /user/getUserVipMark.dx.
 */
public class VipMarkResponse extends BaseResponse {
    private List<VipRecord> list;

    public List<VipRecord> getList() {
        return list;
    }

    public void setList(List<VipRecord> list) {
        this.list = list;
    }
}
