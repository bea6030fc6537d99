/*
 * Fetches the users who gave the same answer to an interaction question and reports the result to
 * the attached OneSpaceInteractionInView. getSameAnsPeople sends the request and passes the
 * presenter itself to NetworkDataApi as the callback, so the outcome comes back through onSuccess
 * or onFailure. Either way the view is told of success or failure only while it is still attached.
 */
package com.midenix.dongxin.one.myspace.myinteraction;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.interaction.OneGetTheSameAnsUserResponse;

import java.util.HashMap;
import java.util.Map;

public class OneSpaceInteractionPresenter extends MvpBasePresenter<OneSpaceInteractionInView> {

    /**
     * Sends the question id under "qid" and the answer id under "aid"; page and amount go through
     * unchanged.
     */
    public void getSameAnsPeople(int page, int questionId, int answerId, int amount) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("qid", questionId);
        paramsMap.put("aid", answerId);
        paramsMap.put("amount", amount);
        NetworkDataApi.getTheSameAnsUser(paramsMap, this);
    }

    @Override
    public boolean onSuccess(String requestTag, BaseResponse response) {
        // A response is examined only when the base presenter leaves it unhandled (super returns
        // false). Success needs an OneGetTheSameAnsUserResponse with a non-null userList, and an
        // empty list still counts as success.
        if(isViewAttached() && !super.onSuccess(requestTag, response)){
            if (response instanceof OneGetTheSameAnsUserResponse) {
                OneGetTheSameAnsUserResponse oneGetTheSameAnsUserResponse =
                        (OneGetTheSameAnsUserResponse)response;
                if (oneGetTheSameAnsUserResponse.userList != null){
                    getView().getTheSameAnsUserSuccess(oneGetTheSameAnsUserResponse.userList);
                    return true;
                }
            }

        }
        // Reached for every other case; failure reaches the view only while it is attached.
        if (isViewAttached()) {
            getView().getTheSameAnsUserFail();
        }
        return true;
    }

    @Override
    public boolean onFailure(String requestTag, HttpException exception) {
        if (isViewAttached()) {
            getView().getTheSameAnsUserFail();
        }
        // The view hears of the failure first; the base class then decides the return value.
        return super.onFailure(requestTag, exception);
    }
}
