/*
 * Carries an int type together with two question views, a QaView and a CommonQAView, on top of
 * BaseResponse. The three fields are independent: setting one view leaves the other view and the
 * type unchanged. Nothing in this class ties the type value to which view is filled.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.CommonQAView;
import com.midenix.dongxin.model.bean.QaView;

public class GetQAByIdResponse extends BaseResponse {

    private int type;

    private QaView qaView;

    private CommonQAView commonQAView;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QaView getQaView() {
        return qaView;
    }

    public void setQaView(QaView qaView) {
        this.qaView = qaView;
    }

    public CommonQAView getCommonQAView() {
        return commonQAView;
    }

    public void setCommonQAView(CommonQAView commonQAView) {
        this.commonQAView = commonQAView;
    }
}
