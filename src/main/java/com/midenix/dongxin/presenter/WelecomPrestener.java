/*
 * Drives the welcome screen's server calls. step0 sends an empty Step0Request, and onSuccess hands
 * the Step0Reponse to the view. getUserTerm asks the model for the user terms, and onSuccess
 * stores them in MyApplication when present. Activation goes through a separate anonymous
 * Presenter, so its responses never reach this class's onSuccess or the view. That presenter only
 * records the outcome through PreferenceUtil. activate checks a stored preference first and starts
 * the upload only when it reads false.
 */
package com.midenix.dongxin.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.impl.WelecomModelimpl;
import com.midenix.dongxin.model.request.Step0Request;
import com.midenix.dongxin.model.response.ActivateResponse;
import com.midenix.dongxin.model.response.GetUserTermResponse;
import com.midenix.dongxin.model.response.Step0Reponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.PreferenceUtil;
import com.midenix.dongxin.util.UmsUitl;
import com.midenix.dongxin.view.IWelecomView;

public class WelecomPrestener extends Presenter {

    private IWelecomView view;

    private WelecomModelimpl model = new WelecomModelimpl();

    public WelecomPrestener(IWelecomView welecomView) {
        this.view = welecomView;
    }

    public void step0() {
        // Passing Step0Reponse.class is what lets onSuccess cast the step0 response without a type
        // check.
        NetworkDataApi.getInstance().siginStep0(new Step0Request(), Step0Reponse.class, this);
    }

    /**
     * 获取公约
     */
    public void getUserTerm() {
        model.getUserTerm(this);
    }

    public void uploadActivateData() {
        // Only an ActivateResponse on the activate action with status 1 sets the stored flag to
        // true. Any other status or a network failure sets it to false.
        model.uploadActivateData(new Presenter() {
            @Override
            public boolean onSuccess(String action, BaseResponse response) {
                // Responses for other actions, or of another type, are ignored but still reported
                // as handled by returning true.
                if (action.equals("/log/activate.dx") && response instanceof ActivateResponse) {
                    ActivateResponse realResponse = (ActivateResponse) response;
                    if (realResponse.getStatus() == 1) {
                        LogUtil.i(TAG, "app activate success...");
                        PreferenceUtil.getInstance().setUpLoadActivateData(true);
                    } else {
                        LogUtil.i(TAG, "app activate failure...");
                        PreferenceUtil.getInstance().setUpLoadActivateData(false);
                    }
                }
                return true;
            }

            @Override
            public boolean onFailure(String action, HttpException httpException) {
                LogUtil.i(TAG, "app activate failure ...");
                // A failed request is recorded the same way as a rejected activation.
                PreferenceUtil.getInstance().setUpLoadActivateData(false);
                return true;
            }
        });
    }

    @Override
    public boolean onStart(String action) {
        return super.onStart(action);
    }

    @Override
    public boolean onSuccess(String action, BaseResponse response) {

        if (!super.onSuccess(action, response)) {
            if (action == "/recommend/getUserTerm.dx" && response instanceof GetUserTermResponse) {
                GetUserTermResponse realResponse = (GetUserTermResponse) response;
                if (realResponse.getUserTerm() != null) {
                    LogUtil.i(TAG, "get userTerm success");
                    MyApplication.getInstance().setmUserTerm(realResponse.getUserTerm());
                }
            } else if ("/user/step0.dx".equals(action)) {
                // The view receives the response directly; nothing is checked or stored here.
                view.step0Result((Step0Reponse) response);
            }
        }
        return true;
    }

    /**
     * 激活app
     */
    public void activate() {
        // When the preference is true, nothing is sent. Otherwise an "activate" event is reported
        // through UmsUitl before the upload starts.
        if (PreferenceUtil.getInstance().getUpLoadActivateTAG()) {
            LogUtil.i(TAG, "activate already...");
        } else {
            UmsUitl.onClick("activate");
            LogUtil.i(TAG, "naver activate ... ");
            uploadActivateData();
        }
    }


}
