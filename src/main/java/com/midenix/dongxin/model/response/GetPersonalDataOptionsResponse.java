/*
 * Holds a list of GetPersonalDataOptionsBean entries in a BaseResponse subclass. The getter
 * returns the stored list reference as is, which is null before setList runs.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.GetPersonalDataOptionsBean;

import java.util.List;

public class GetPersonalDataOptionsResponse extends BaseResponse {
    private List<GetPersonalDataOptionsBean> list;

    public List<GetPersonalDataOptionsBean> getList() {
        return list;
    }

    public void setList(List<GetPersonalDataOptionsBean> list) {
        this.list = list;
    }
}
