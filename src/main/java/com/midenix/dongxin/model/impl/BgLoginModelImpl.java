/*
 * Fills a background-login request with the latitude and longitude passed to bgLogin.
 */
package com.midenix.dongxin.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.request.BgLoginRequest;

public class BgLoginModelImpl {

    /**
     * Takes latitude before longitude, the reverse of the order in LoginModeImpl.login.
     */
    public void bgLogin(double latitude, double longitude, NetWorkCallBack netWorkCallBack) {
        BgLoginRequest bgLoginRequest = new BgLoginRequest();
        bgLoginRequest.setLatitude(latitude);
        bgLoginRequest.setLongitude(longitude);
    }
}
