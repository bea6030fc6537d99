/*
 * Contract that a payment screen implements to receive the product list and order results.
 */
package com.midenix.dongxin.one.payment;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OnePaymentView extends IBaseView {
    void setProList(OnePaymentResponse onePaymentResponse);
    void getWeChatOrderSuccess(String orderNo);
    void getAliPayOrderSuccess(String orderNo);
    void getAliPayOrderFail();
    void getWechatOrderFail();
    void YdPay(String orderNo);
}
