/*
 * Response wrapper carrying one OneCertificate in data, alongside BaseResponse's fields.
 */
package com.midenix.dongxin.one.myspace.identity;

import com.dalmerel.model.response.BaseResponse;

/**
 * description: 情感认证请求接口的返回结构
 */

public class OneCertificateResponse extends BaseResponse {
    public OneCertificate data;
}
