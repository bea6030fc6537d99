/*
 * Requests the play list for a type and page and hands the outcome to the attached OnePlayView.
 * Only results for the "/v2/datingPlay.dx" path reach the view, and success also needs an
 * OnePlayResponse. Every result still passes on to the base presenter.
 */
package com.midenix.dongxin.one.play;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OnePlayPresenter extends MvpBasePresenter<OnePlayView> {
    /**
     * 获取列表数据
     *
     * @param type 类型
     * @param page 分页页数
     */
    public void getPlayWomenUserList(int type, int page) {
        NetworkDataApi.getInstance().getDatingPlay(type, page, this);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Without an attached view the callback is skipped, so a response arriving after the
        // screen has gone is not delivered.
        if (isViewAttached() && url.equals("/v2/datingPlay.dx")) {
            getView().setFemaleUserListFailure();
        }
        return super.onFailure(url, e);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse result) {
        if (isViewAttached() && url.equals("/v2/datingPlay.dx") && result instanceof OnePlayResponse) {
            getView().setFemaleUserList((OnePlayResponse) result);
        }
        return super.onSuccess(url, result);
    }
}
