/*
 * Binds a WeChat open id to the account through a network request and reports the outcome to an
 * IWeChatView as a single boolean.
 */
package com.midenix.dongxin.viewModel;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.dongxin.model.request.SetWeChatUidRequest;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.view.IWeChatView;

public class WeChatModel extends LibraryModel<IWeChatView> {

    public WeChatModel(IWeChatView mView) {
        super(mView);
    }

    public void setWeChatUid(String openId) {
        // Uses 0 as fromPage when no page is given.
        setWeChatUid(openId, 0);
    }

    public void setWeChatUid(String openId, int fromPage) {
        SetWeChatUidRequest request = new SetWeChatUidRequest();
        request.setOpenId(openId);
        request.setFromPage(fromPage);
        // Goes through the shared NetworkDataApi instance, while the other models here call its
        // static methods.
        NetworkDataApi.getInstance().setWeChatUid(request, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // With a null view the result is dropped without any callback.
        if (mView != null) {
            mView.onWechatBindCallback(response.isSuccessful());
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        if (mView != null) {
            mView.onWechatBindCallback(false);
        }
        // Returns false here, while onSuccess returns true.
        return false;
    }
}
