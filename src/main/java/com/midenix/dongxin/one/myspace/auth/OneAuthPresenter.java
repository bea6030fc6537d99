/*
 * Sends the four auth requests through NetworkDataApi with this presenter as the callback, and
 * routes each reply by its request path to the view. saveAuthInfo and saveAuthAnswer read the
 * pending edits from OneAuthInstance at call time, so the views must write those edits first.
 */
package com.midenix.dongxin.one.myspace.auth;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.HashMap;

public class OneAuthPresenter extends MvpBasePresenter<OneAuthView> {
    public void getAuthQAList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        NetworkDataApi.getInstance().getAuthQAList(map, OneAuthPresenter.this);
    }

    public void getAuthStatus() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        NetworkDataApi.getInstance().getAuthStatus(map, OneAuthPresenter.this);
    }

    public void saveAuthInfo() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", OneAuthInstance.getInstance().type);
        map.put("typeSub", OneAuthInstance.getInstance().typeSub);
        // Interests are sent only when typeSub is zero or below; with typeSub 1 the map carries
        // just type and typeSub.
        if (OneAuthInstance.getInstance().typeSub <= 0)
            map.put("interests", OneAuthInstance.getInstance().interests);
        NetworkDataApi.getInstance().saveAuthInfo(map, OneAuthPresenter.this);
    }

    public void saveAuthAnswer() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("isOpen", OneAuthInstance.getInstance().isOpen);
        // The question ids are sent only when isOpen is above zero; for example, isOpen -1 sends
        // the isOpen value alone.
        if (OneAuthInstance.getInstance().isOpen > 0) {
            map.put("qIdOne", OneAuthInstance.getInstance().qIdOne);
            map.put("qIdTwo", OneAuthInstance.getInstance().qIdTwo);
        }
        NetworkDataApi.getInstance().saveAuthAnswer(map, OneAuthPresenter.this);
    }

    /**
     * Replies are ignored unless a view is attached, and responses of an unexpected class are
     * skipped. Both save paths report the same saveSuccess. The superclass result is returned in
     * every case.
     */
    @Override
    public boolean onSuccess(String path, BaseResponse data) {
        if (isViewAttached()) {
            if (path.equals("/v1/getAuthStatus.dx")) {
                if (data instanceof OneAuthStatusResponse) {
                    OneAuthStatusResponse statusResponse = (OneAuthStatusResponse) data;
                    getView().setAuthStatus(statusResponse.authInfo, statusResponse.authAnswer);
                }
            } else if (path.equals("/v1/getAuthQAList.dx")) {
                if (data instanceof OneAuthQaResponse) {
                    OneAuthQaResponse authQaResponse = (OneAuthQaResponse) data;
                    getView().setAuthQaList(authQaResponse);
                }
            } else if (path.equals("/v1/saveAuthInfo.dx")) {
                getView().saveSuccess();
            } else if (path.equals("/v1/saveAuthAnswer.dx")) {
                getView().saveSuccess();
            }
        }
        return super.onSuccess(path, data);
    }

    /**
     * Only the two save requests report failure to the view; failures of the two fetches go
     * straight to the superclass.
     */
    @Override
    public boolean onFailure(String path, HttpException error) {
        if (path.equals("/v1/saveAuthInfo.dx")) {
            getView().saveFailure();
        } else if (path.equals("/v1/saveAuthAnswer.dx")) {
            getView().saveFailure();
        }
        return super.onFailure(path, error);
    }
}
