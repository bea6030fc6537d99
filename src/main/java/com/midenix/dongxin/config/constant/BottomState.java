package com.midenix.dongxin.config.constant;

/**
 * Values 2 to 5 are not defined here, so any new state must avoid clashing with codes that may be
 * set elsewhere.
 */
public interface BottomState {
    int DEFAULT = 0;        // 默认状态
    int WAIT_REPLY = 1;     // 未回复 显示等待回复
    int INTERCEPT_SEND_GIFT = 6; //拦截送礼 不送礼直接拨打电话或视频
    int INTERCEPT_PAY = 7;       //拦截支付 不付费直接拨打电话或视频
    int INTERCEPT_VIP = 8;       //拦截vip 不是vip直接拨打电话或视频
}
