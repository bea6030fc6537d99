/*
 * A BaseResponse that pairs an OneAuthInfo with the saved answer status.
 */
package com.midenix.dongxin.one.myspace.auth;

import com.dalmerel.model.response.BaseResponse;

public class OneAuthStatusResponse extends BaseResponse {

    public OneAuthInfo authInfo;
    public OneAuthAnsStatus authAnswer;
}
