/*
 * Response body of the identity status request: a mobile number and an identity record.
 */
package com.midenix.dongxin.one.myspace.identity;

import com.dalmerel.model.response.BaseResponse;

public class OneIdentityResponse extends BaseResponse{

    public String mobileNo;
    public OneUserIdent userIdent;
}
