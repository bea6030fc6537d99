/*
 * Holds the sign-in status. The activity compares myDays to signinCount to choose claim mode, and
 * uses vipLevel to decide whether to show the ticker.
 */
package com.midenix.dongxin.one.myspace.back;

import com.dalmerel.model.response.BaseResponse;

public class OneBackResponse extends BaseResponse {

    public boolean isSignin;//是否签到
    public int vipLevel;//VIP等级
    public int signinCount;//签到天数
    public int myDays;//已签到天数
    public int money;//可领取金额
}
