/*
 * Holds a list of VedioBean entries in a BaseResponse subclass, passed in and out as the same
 * reference.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetUserVideoResponse extends BaseResponse {

    private List<VedioBean> vedios;

    public List<VedioBean> getVedios() {
        return vedios;
    }

    public void setVedios(List<VedioBean> vedios) {
        this.vedios = vedios;
    }
}
