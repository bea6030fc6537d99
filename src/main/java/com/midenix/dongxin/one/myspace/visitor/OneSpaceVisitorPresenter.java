/*
 * Fetches the current user's visitors for OneSpaceVisitorActivity and sends the result back to it.
 * getMyVisitor passes the stored score with the request. onSuccess handles a visitor-list response
 * on the matching path: it saves the response code into score and passes the list to showVisitor.
 * Every other case, including a network failure, goes to getVisitorFail, but only while a view is
 * attached.
 */
package com.midenix.dongxin.one.myspace.visitor;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.response.OneVistorListResponse;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneSpaceVisitorPresenter extends MvpBasePresenter<OneSpaceVisitorView> {

    public long score;

    public void getMyVisitor() {
        NetworkDataApi.getMyVisitor(score,this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse result) {
        if(!isViewAttached()) {
            return false;
        }
        // The response is read as a visitor list only when the base class doesn't consume it and
        // the path matches; a different path or response type falls through to the failure call.
        if (!super.onSuccess(url, result) && url.equals("/space/getMyVisitor.dx")) {
            if (result instanceof OneVistorListResponse) {
                OneVistorListResponse temp = (OneVistorListResponse) result;
                // The response code is kept in score and sent with the next getMyVisitor request.
                score = temp.getCode();
                getView().showVisitor(temp.getVisitors());
                return true;
            }
        }
        getView().getVisitorFail();
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        // A view that has already detached is not called.
        if(isViewAttached()) {
            getView().getVisitorFail();
        }
        return super.onFailure(url, error);
    }
}
