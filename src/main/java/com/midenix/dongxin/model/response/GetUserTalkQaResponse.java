/*
 * Wraps a list of TalkUserAnswer entries, stored under the name content, in a BaseResponse
 * subclass with plain accessors.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.TalkUserAnswer;

import java.util.List;

public class GetUserTalkQaResponse extends BaseResponse {

    private List<TalkUserAnswer> content;

    public List<TalkUserAnswer> getContent() {
        return content;
    }

    public void setContent(List<TalkUserAnswer> content) {
        this.content = content;
    }
}
