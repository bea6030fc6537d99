/*
 * Carries a list of UserVisitorBean entries and a code held as a long; both stay at their
 * defaults, null and 0, until set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserVisitorBean;

import java.util.List;

/**
 * Reply of /space/getMyVisitor.dx.
 */
public class OneVistorListResponse extends BaseResponse {
    private long code;
    private List<UserVisitorBean> visitors;

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public List<UserVisitorBean> getVisitors() {
        return visitors;
    }

    public void setVisitors(List<UserVisitorBean> visitors) {
        this.visitors = visitors;
    }
}
