/*
 * Callbacks the payment presenter makes: one success and one failure per payment route, plus YdPay
 * with a code string.
 */
package com.midenix.dongxin.one.payment;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneSelectMethodPaymentView extends IBaseView {
    void getWeChatOrderSuccess(String order);

    void getWechatOrderFail();

    /**
     * @param sign 返回sign拉取APP支付
     */
    void getAliPayOrderSuccess(String sign);

    void getAliPayOrderFail();

    void YdPay(String order);

}
