/*
 * Drives the second registration step and the device-id account lookup for a FullInfoV2View. The
 * public methods build a request and hand it to NetworkDataApi with this presenter as the
 * callback. onSuccess and onFailure then route each reply by its URL path back to the attached
 * view. A successful registration passes the response to ToolsUtil.registSuccess before telling
 * the view, while failures show a toast and send some error codes to their own view calls. Replies
 * are acted on only while a view is attached.
 */
package com.midenix.dongxin.registlogin.presenter;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.response.GetUserByDeviceIdResponse;
import com.midenix.dongxin.model.response.SimpleSiginReponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.registlogin.request.RegisterSCV2Request;
import com.midenix.dongxin.registlogin.view.FullInfoV2View;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.ReportUtils;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.midenix.dongxin.util.ToolsUtil;

public class FullInfoV2Presneter extends MvpBasePresenter<FullInfoV2View> {

    /**
     * Short form: a null or blank mobile number sends skip 1 with no number, otherwise skip 0 with
     * the number; thirdPartyId is null and isInfinite is 0 in both cases.
     */
    public void registSCV2(String nickName, String birthday, int sex, String mobileNo, int provinceId, int cityId, int isLocationStrategy) {
        if(StringUtils.isEmpty(mobileNo)) {
            registSCV2(nickName, birthday, sex, null, 0, 1, null, provinceId, cityId, isLocationStrategy);
        }else {
            registSCV2(nickName, birthday, sex, null, 0, 0, mobileNo, provinceId, cityId, isLocationStrategy);
        }
    }

    /**
     * Copies each argument into a RegisterSCV2Request, adds the device id saved under "did" (empty
     * string if none), adds the province and city held in Constants, then posts it; the reply is
     * handled below under "/user/register.dx".
     */
    public void registSCV2(String nickName, String birthday, int sex, String thirdPartyId,
                           int isInfinite, int skip, String mobileNo, int provinceId, int cityId, int isLocationStrategy) {
        RegisterSCV2Request regist = new RegisterSCV2Request();
        regist.setNickName(nickName);
        regist.setBirthday(birthday);
        regist.setSex(sex);
        regist.setThirdPartyId(thirdPartyId);
        regist.setIsInfinite(isInfinite);
        regist.setSkip(skip);
        regist.setMobileNo(mobileNo);
        regist.setProvinceId(provinceId);
        regist.setCityId(cityId);
        regist.setDid(SharePreferenceUtil.getString("did", ""));
        //添加是否获取地址信息字段
        regist.isLocationStrategy = isLocationStrategy;
        //添加省和市字段
        regist.province = Constants.province;
        regist.city = Constants.city;

        NetworkDataApi.registSCV2(regist, this);
    }




    //根据设备ID获取账户和用户ID
    public void getUserByDeviceId() {
        // The reply is handled in onSuccess or onFailure under "/user/getUserByDeviceId.dx".
        NetworkDataApi.getUserByDeviceId(this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse result) {
        //注册第二步  流程
        if (isViewAttached()) {
            if ("/user/register.dx".equals(url)) {
                // A SimpleSiginReponse counts as registered only when both userId and token are
                // non-empty; the socket server address is stored before that check in either case.
                if (result != null && result instanceof SimpleSiginReponse) {
                    SimpleSiginReponse data = (SimpleSiginReponse) result;
                    //设置socket服务地址
                    MyApplication.getInstance().setSocketServerUrl(data.getSocketServer());
                    if (!StringUtil.isEmpty(data.getUserId())
                            && !StringUtil.isEmpty(data.getToken())) {
                        // Separate try blocks, so an exception while saving the registration data
                        // still lets the view hear of success.
                        try {
                            ToolsUtil.registSuccess(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            getView().registSCSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        UIUtils.showToastSafe(result.getErrorMsg());
                        getView().registSCFailure();
                    }
                } else {
                    //注册失败  特殊status处理
                    if (result.getErrorCode() != 0) {
                        // Code -4001 calls registedSecond, -4002 opens the forbidden dialog with
                        // the server message, any other non-zero code shows the server message or
                        // a default toast; registSCFailure follows in every case.
                        if (result.getErrorCode() == -4001 && isViewAttached()) {
                            getView().registedSecond();
                        } else if (result.getErrorCode() == -4002) {
                            ReportUtils.showForbiddenDialog(result.getErrorMsg());
                        } else if (!StringUtil.isEmpty(result.getErrorMsg())) {
                            UIUtils.showToastSafe(result.getErrorMsg());
                        } else {
                            UIUtils.showToastSafe("注册失败");
                        }
                    } else {
                        UIUtils.showToastSafe("注册失败");

                    }
                    if (isViewAttached())
                        getView().registSCFailure();
                }
            }else if("/user/getUserByDeviceId.dx".equals(url)) {
                //根据设备ID获取账户和用户ID
                if(isViewAttached()) {
                    // Anything but a successful GetUserByDeviceIdResponse reaches the view as
                    // null, as a network failure does in onFailure, so the view must accept a null
                    // argument.
                    if(result != null && result.isSuccessful() && result instanceof GetUserByDeviceIdResponse) {
                        getView().getUserByDeviceId((GetUserByDeviceIdResponse)result);
                    }else {
                        getView().getUserByDeviceId(null);
                    }
                }
            }
        }
        return super.onSuccess(url, result);
    }

    @Override
    public boolean onFailure(String url, HttpException httpException) {
        // A failed registration request shows the generic failure toast before registSCFailure; a
        // failed device lookup is passed on as null.
        if (isViewAttached()) {
            if (url.equals("/user/register.dx")) {
                UIUtils.showToastSafe("注册失败");
                getView().registSCFailure();
            }else if("/user/getUserByDeviceId.dx".equals(url)) {
                //根据设备ID获取账户和用户ID
                getView().getUserByDeviceId(null);
            }
        }
        return super.onFailure(url, httpException);
    }

}
