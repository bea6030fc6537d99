/*
 * Contract for the message inbox: a synchronous read of cached entries from a local database, plus
 * callback-based paged server fetches, deletion and recommended-area lookup.
 */
package com.midenix.dongxin.model;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.bean.MessageInboxView;

import java.util.List;

public interface IMsgBoxModel {

	List<MessageInboxView> getMsgInBoxFromDb();

	void getMsgInBoxFromServer(int page, int pageSize, int type, int status, NetWorkCallBack callBack);

	void deleteMsgInbox(String receiveId, NetWorkCallBack callBack);

    //获取推荐地区
    void getRecommendArea(int pageSize, NetWorkCallBack callBack);
}
