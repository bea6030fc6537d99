/*
 * Holds one list of Topic entries in a BaseResponse subclass.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.Topic;

import java.util.List;

public class GetTopicListResponse extends BaseResponse {

    private List<Topic> topicList;

    public List<Topic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }

    /**
     * Second name for the same field: getContent and setContent read and write topicList. A value
     * set through either pair is therefore visible through the other.
     */
    public List<Topic> getContent() {
        return topicList;
    }

    public void setContent(List<Topic> topicList) {
        this.topicList = topicList;
    }
}
