/*
 * Sends report and save-comment requests for the evaluation dialog and turns the responses into
 * OneEvaluateView callbacks. Both requests pass this presenter as callback, so onSuccess and
 * onFailure tell them apart by request path.
 */
package com.midenix.dongxin.one.conversation;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class OneEvaluatePresenter extends BasePresenter {

    private OneEvaluateView view;

    public OneEvaluatePresenter(OneEvaluateView view) {
        this.view = view;
    }

    public void report(int type, String byUserId, String byNickName) {
        NetworkDataApi.modifyReportList(type,byUserId,byNickName, this);
    }

    public void saveComment(float level, List<Integer> labelId, String byUserId, String fromUserId,int type) {
        HashMap<String, Object> params = new HashMap<>();
        // level carries the float score, and labelIds goes in as the List itself.
        params.put("level",level);
        params.put("labelIds",labelId);
        params.put("byUserId",byUserId);
        params.put("fromUserId",fromUserId);
        params.put("type",type);
        NetworkDataApi.saveComment(params, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {

        if ("/relationship/modifyReportList.dx".equals(url)){

            if (response instanceof CommonResponse) {
                CommonResponse responseInfo = (CommonResponse) response;
                // A report succeeds only when a CommonResponse has status 1. Other statuses go to
                // onReportFail, and any other response type gets no callback.
                if (responseInfo.getStatus() == 1) {
                    view.onReportSuccess();
                }else {
                    view.onReportFail(responseInfo);
                }
            }

        }else if("/v1/saveComment.dx".equals(url)) {
            // Any successful response on this path counts as saved, without a status check.
            view.onSaveSuccess();
        }

        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException t) {

        // Only comment failures reach the view. A failed report request gets no callback.
        if ("/v1/saveComment.dx".equals(url)) {
            view.onSaveFailure();
        }

        return super.onFailure(url, t);
    }
}
