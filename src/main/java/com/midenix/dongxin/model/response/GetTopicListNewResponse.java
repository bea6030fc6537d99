/*
 * Wraps a list of DynamicTopic entries in a BaseResponse subclass. The getter returns the stored
 * reference, and null before setList is called.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.DynamicTopic;

import java.util.List;

public class GetTopicListNewResponse extends BaseResponse{

    private List<DynamicTopic> list;

    public List<DynamicTopic> getList() {
        return list;
    }

    public void setList(List<DynamicTopic> list) {
        this.list = list;
    }
}
