/*
 * Callbacks for a profile-completion screen: moving on, refreshing from a Step0Reponse, and
 * hearing how the device-id user lookup ended.
 */
package com.midenix.dongxin.view;

import com.midenix.dongxin.model.response.GetUserByDeviceIdResponse;
import com.midenix.dongxin.model.response.Step0Reponse;

public abstract interface IFullInfoView {
    /**
     *  @描述 跳转到下一步
     */
    void moveToNext();

    /**
     *  @描述 刷新UI界面(请求成功)
     */
    void refreshUI(Step0Reponse reponse);
    /**
     *  @描述 刚注册成功之后显示为注册成功之时的注册信息，不需要重新获取信息
     */
    void registedSecond();

    void moveToIndex();

    /**
     *  @描述 获取个人信息成功
     */
    void getUserByDeviceIdSuccess(GetUserByDeviceIdResponse reponse);

    /**
     * Failure counterpart of getUserByDeviceIdSuccess; it receives no response object.
     */
    void getUserByDeviceIdFailure();
}
