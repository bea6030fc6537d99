/*
 * Message-inbox model. Through NetworkDataApi it fetches inbox pages, deletes entries, loads the
 * recommend area and gets a user's simple info. It also reads cached inbox rows from the local
 * ContactsContract store. Server calls report to the caller's callback, while the two database
 * reads return lists synchronously. Those reads differ only in the flag passed to getMsgInbox (0
 * or 1) and in where the ContentResolver comes from.
 */
package com.midenix.dongxin.model.impl;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.ContactsContract;
import com.midenix.dongxin.model.IMsgBoxModel;
import com.midenix.dongxin.model.bean.MessageInboxView;
import com.midenix.dongxin.model.request.DeleteMsgInboxRequest;
import com.midenix.dongxin.model.request.GetMsgInBoxRequest;
import com.midenix.dongxin.model.request.GetPairListRequest;
import com.midenix.dongxin.model.request.GetSimpleUserInfoReponse;
import com.midenix.dongxin.model.request.GetSimpleUserInfoRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.GetMsgInboxResponse;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.List;

public class MsgBoxModelImpl implements IMsgBoxModel {


    @Override
    public void getMsgInBoxFromServer(int page, int size, int wide, int height, NetWorkCallBack netWorkCallBack) {
        GetMsgInBoxRequest request = new GetMsgInBoxRequest();
        request.setPage(page);
        request.setSize(size);
        request.setWide(wide);
        request.setHigh(height);
        NetworkDataApi.getInstance().getMsgInbox(request, GetMsgInboxResponse.class, netWorkCallBack);
    }
    @Override
    public List<MessageInboxView> getMsgInBoxFromDb() {
        // Takes the ContentResolver from the context of the MyApplication singleton.
        return ContactsContract.getMsgInbox(MyApplication.getInstance().getApplicationContext().getContentResolver(), 0);
    }
    @Override
    public void deleteMsgInbox(String id, NetWorkCallBack netWorkCallBack) {
        DeleteMsgInboxRequest deleteMsgInBoxRequest = new DeleteMsgInboxRequest();
        deleteMsgInBoxRequest.setMsgInboxId(id);
        NetworkDataApi.getInstance().deleteMsgInBox(deleteMsgInBoxRequest, CommonResponse.class, netWorkCallBack);
    }

    @Override
    public void getRecommendArea(int size,NetWorkCallBack back) {
        GetPairListRequest msgInBoxRequest = new GetPairListRequest();
        msgInBoxRequest.setWith(size);
        msgInBoxRequest.setHeight(size);
        NetworkDataApi.getInstance().getRecommendArea(msgInBoxRequest,back);
    }
    /**
     * Not an interface override. It sends the user id and parses a GetSimpleUserInfoReponse.
     */
    public void getSimpleUserInfo(String id, NetWorkCallBack netWorkCallBack) {
        GetSimpleUserInfoRequest request = new GetSimpleUserInfoRequest();
        request.setUserId(id);
        NetworkDataApi.getInstance().getSimpleUserInfo(request,GetSimpleUserInfoReponse.class,netWorkCallBack);
    }

    /**
     * Runs the same query as getMsgInBoxFromDb, but with flag 1 and the resolver from UIUtils.
     */
    public List<MessageInboxView>  getConversations(){
        return ContactsContract.getMsgInbox(UIUtils.getContentResolver(), 1);
    }
}
