/*
 * Contract a screen implements to learn whether a WeChat binding succeeded.
 */
package com.midenix.dongxin.view;

/**
 * @包名 com.midenix.dongxin.view
 */
public abstract interface IWeChatView {

    void onWechatBindCallback(boolean isSuccess);

}
