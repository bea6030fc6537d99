/*
 * Callbacks through which the evaluation presenter reports the outcome of report and save-comment
 * requests.
 */
package com.midenix.dongxin.one.conversation;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.model.response.CommonResponse;

public interface OneEvaluateView extends IBaseView {

    void onReportSuccess();

    void onReportFail(CommonResponse response);

    void onSaveSuccess();

    void onSaveFailure();
}
