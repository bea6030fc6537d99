/*
 * Response wrapper with a list of certification states and the phone number.
 */
package com.midenix.dongxin.one.myspace.identity;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * description: 认证状态请求接口的返回结构
 *
 */

public class OneCertificateStateResponse extends BaseResponse {
    public List<OneCertificateState> statuses;
    public String mobileNo;//手机号

}
