/*
 * Wraps one GetRingletIndexPageInfo object in a BaseResponse subclass, passed through plain
 * accessors without copying, and null until setPageInfo runs.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.GetRingletIndexPageInfo;

public class GetRingletIndexResponse extends BaseResponse{
    private GetRingletIndexPageInfo pageInfo;
    public GetRingletIndexPageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(GetRingletIndexPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
