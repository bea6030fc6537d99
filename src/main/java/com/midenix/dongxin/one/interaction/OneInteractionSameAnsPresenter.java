package com.midenix.dongxin.one.interaction;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests same-answer users and reports the result to OneInteractionSameAnsView.
 */
public class OneInteractionSameAnsPresenter extends MvpBasePresenter<OneInteractionSameAnsView> {
    public void getSameAnsPeople(int page, int questionId,int answerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("qid",questionId);
        params.put("aid",answerId);
        NetworkDataApi.getTheSameAnsUser(params,this);
    }


    @Override
    public boolean onSuccess(String resquestUrl, BaseResponse response) {
        // Any response the base class leaves unhandled that is not a user list with a non-null
        // userList is reported as a failure; the view hears of it only while it is attached.
        if (!super.onSuccess(resquestUrl, response)) {
            if (response instanceof OneGetTheSameAnsUserResponse) {
                OneGetTheSameAnsUserResponse resp = (OneGetTheSameAnsUserResponse) response;
                if (resp.userList != null && isViewAttached()) {
                    getView().getTheSameAnsUserSuccess(resp.userList);
                    return true;
                }
            }
        }
        if (isViewAttached()) {
            getView().getTheSameAnsUserFail();
        }

        return true;
    }

    @Override
    public boolean onFailure(String resquestUrl, HttpException e) {
        if (isViewAttached()) {
            getView().getTheSameAnsUserFail();
        }
        return super.onFailure(resquestUrl, e);
    }
}
