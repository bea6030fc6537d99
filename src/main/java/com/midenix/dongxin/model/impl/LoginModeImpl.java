/*
 * Implements ILogInModel.login by gathering the mobile number, password, coordinates and
 * third-party id into a LoginRequest. It adds the stored device id and the province and city from
 * Constants, then sends the request through NetworkDataApi, which parses a LoginResponse for the
 * callback.
 */
package com.midenix.dongxin.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.model.ILogInModel;
import com.midenix.dongxin.model.request.LoginRequest;
import com.midenix.dongxin.model.response.LoginResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.SharePreferenceUtil;

/**
 * Describe: 登录业务实现
 */
public class LoginModeImpl implements ILogInModel {
    @Override
    public void login(double longitude, double latitude, String mobile, String password, String thirParyId, NetWorkCallBack callBack) {
        LoginRequest loginActiveRequest = new LoginRequest();
        // Reads the saved "did" preference, falling back to the given default when nothing is
        // stored.
        loginActiveRequest.did = SharePreferenceUtil.getString("did","");
        loginActiveRequest.setMobileNo(mobile);
        loginActiveRequest.setPassword(password);
        loginActiveRequest.setLongitude(longitude);
        loginActiveRequest.setLatitude(latitude);
        loginActiveRequest.setThirdPartyId(thirParyId);
        // Province and city come from static fields in Constants, so the request takes whatever
        // was last assigned there at call time.
        loginActiveRequest.province = Constants.province;
        loginActiveRequest.city = Constants.city;
        NetworkDataApi.getInstance().login(loginActiveRequest, LoginResponse.class, callBack);
    }
}
