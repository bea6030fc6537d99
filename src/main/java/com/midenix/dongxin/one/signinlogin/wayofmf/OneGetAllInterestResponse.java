/*
 * Response to the interest-list request, carrying the loaded interests as a public list.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import com.dalmerel.model.response.BaseResponse;

import java.util.ArrayList;

public class OneGetAllInterestResponse extends BaseResponse {
    
    public ArrayList<OneInterests> interests;
}
