/*
 * Carries the list of VedioBean items of the reply through one getter and setter; the list stays
 * null until set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Reply of /female/user/vedioShow.dx.
 */
public class VedioTemplateResponse extends BaseResponse {
    private List<VedioBean> vedios;

    public List<VedioBean> getVedios() {
        return vedios;
    }

    public void setVedios(List<VedioBean> vedios) {
        this.vedios = vedios;
    }
}
