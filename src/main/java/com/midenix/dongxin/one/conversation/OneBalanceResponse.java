/*
 * Server reply to the balance request, holding the balance and a VIP flag, both as ints.
 */
package com.midenix.dongxin.one.conversation;

import com.dalmerel.model.response.BaseResponse;

public class OneBalanceResponse extends BaseResponse {

    public int balance;
    public int isVipUser;

}
