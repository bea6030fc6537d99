/*
 * Purchase check reply: ok equal to 1 means paid, and wechatId is then shown.
 */
package com.midenix.dongxin.one.wxnumber;

import com.dalmerel.model.response.BaseResponse;

public class GetWxBackResponse extends BaseResponse {

    public int ok;
    public String wechatId;

}
