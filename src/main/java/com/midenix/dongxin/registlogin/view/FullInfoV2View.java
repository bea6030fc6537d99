/*
 * Callbacks the registration presenter makes on its view; getUserByDeviceId receives null when the
 * lookup failed or the reply was unsuccessful or of another type.
 */
package com.midenix.dongxin.registlogin.view;

import com.midenix.dongxin.basemvp.IBaseView;
import com.midenix.dongxin.model.response.GetUserByDeviceIdResponse;
import com.midenix.dongxin.model.response.Step0Reponse;

public interface FullInfoV2View extends IBaseView{
    //获取用户注册第二步成功
    void registSCSuccess();
    //获取用户注册第二步失败
    void registSCFailure();
    //注册第二步
    void registedSecond();
    //刷新UI
    void refreshUI(Step0Reponse step0Reponse);
    //根据设备Id获取用户信息
    void getUserByDeviceId(GetUserByDeviceIdResponse getUserByDeviceIdResponse);

}
