/*
 * Keeps the user's token fresh through a background login. bgLogin hands the coordinates to the
 * model with this presenter as the callback. When the bgLogin URL succeeds, onSuccess stores the
 * current date under bgLogin_date and saves the returned token through PreferenceUtil.
 */
package com.midenix.dongxin.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.impl.BgLoginModelImpl;
import com.midenix.dongxin.model.response.BgLoginResponse;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.PreferenceUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;

public class BasePresenter extends Presenter {

    private BgLoginModelImpl bgLoginModel;

    public BasePresenter() {
        bgLoginModel = new BgLoginModelImpl();
    }

    public void bgLogin(double lat,double lng) {
        if (bgLoginModel != null) {
            bgLoginModel.bgLogin(lat,lng,this);
        }
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse baseResponse) {
        // When the parent presenter handles the reply it returns true, and the token is not saved.
        if(super.onSuccess(url,baseResponse)) {return true;}
        if(url.equals("/user/bgLogin.dx")) {
            // The cast assumes the model delivers a BgLoginResponse for this URL.
            BgLoginResponse bgLoginResponse=(BgLoginResponse)baseResponse;
            LogUtil.i(TAG, "the bglogin date is ::" + StringUtil.getCurrentDate());
            LogUtil.i(TAG, "token updated");
            SharePreferenceUtil.saveString("bgLogin_date", StringUtil.getCurrentDate());
            PreferenceUtil.getInstance().setUserToken(bgLoginResponse.getToken());
        }

        // Returns true for every URL, so any reply reaching this point counts as handled.
        return true;
    }
}
