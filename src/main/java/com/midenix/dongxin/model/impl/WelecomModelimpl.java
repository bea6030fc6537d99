/*
 * Two stateless calls through NetworkDataApi.getInstance(): getUserTerm expects a
 * GetUserTermResponse reply, while uploadActivateData sends only the callback.
 */
package com.midenix.dongxin.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.response.GetUserTermResponse;
import com.midenix.dongxin.net.NetworkDataApi;

public class WelecomModelimpl {
    public WelecomModelimpl() {
    }

    public void getUserTerm(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().getUserTerm(GetUserTermResponse.class, netWorkCallBack);
    }

    public void uploadActivateData(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().uploadActivate(netWorkCallBack);
    }
}
