/*
 * Wraps a single QaView in a BaseResponse subclass, with plain accessors; it is null until
 * setQaView runs.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.QaView;

public class GetUserQuestionResponse extends BaseResponse{

    private QaView qaView;

    public QaView getQaView() {
        return qaView;
    }

    public void setQaView(QaView qaView) {
        this.qaView = qaView;
    }
}
