/*
 * Wraps a list of UserInfo entries from the shared model package in a BaseResponse subclass, with
 * plain accessors.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.bean.UserInfo;
import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetUserByDeviceIdResponse extends BaseResponse {

    private List<UserInfo> list;

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }
}
