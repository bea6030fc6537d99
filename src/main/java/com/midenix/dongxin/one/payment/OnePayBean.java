/*
 * Holds one payment choice: the channel (ALI_ZFB or TX_WECHA), the amount in fen and a product id.
 */
package com.midenix.dongxin.one.payment;

public class OnePayBean {

    public static final int ALI_ZFB = 1;   //阿里支付
    public static final int TX_WECHA = 2;   //微信支付


    public int type;  //支付宝还是微信，1代表支付宝，2代表微信
    public int money;  //充值金额  单位分
    public int pid;

    public OnePayBean(int type, int money, int pid) {
        this.type = type;
        this.money = money;
        this.pid = pid;
    }
}
