/*
 * Sends one greeting to every recommended user. It builds a receiver map for the network request
 * and, on a single background pool thread, stores a local greet letter for each user from the
 * signed-in account.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import com.dalmerel.common.utils.ThreadManager;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.chat.OneChatUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OneInterestedPeoplePresenter extends MvpBasePresenter<OneInterestedPeopleView> {
    public void sayGroupHello(final ArrayList<OneRecommendUser> list) {
        HashMap<Long, Integer> receivers = new HashMap<Long, Integer>();
        for (OneRecommendUser user : list) {
            // A non-numeric userId throws NumberFormatException before anything is sent. Duplicate
            // ids collapse into one map entry, each with the constant value 2.
            receivers.put(Long.parseLong(user.userId), 2);
        }
        OneSayGroupHelloRequest request = new OneSayGroupHelloRequest();
        request.setReceivers(receivers);
        // These local inserts run on the pool while the request below is issued on the calling
        // thread, so the two are not ordered.
        ThreadManager.getSinglePool()
            .execute(new Runnable() {
                @Override
                public final void run() {
                    for (OneRecommendUser recommendUser : list) {
                        OneChatUtils.insertGreetLetter(MyApplication.getInstance().getUser_2().getUserId(), recommendUser.userId,
                            recommendUser.userIcon, recommendUser.nickName);
                    }
                }
            });
        NetworkDataApi.getInstance().oneGroupHello(request, this);
    }
}
