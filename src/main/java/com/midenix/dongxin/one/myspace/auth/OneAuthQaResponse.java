/*
 * Server reply for the question list: answer options, question types and the interests whose ids
 * OneAuthInterestView saves.
 */
package com.midenix.dongxin.one.myspace.auth;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneAuthQaResponse extends BaseResponse {
    public List<OneAuthAnswer> qaList;
    public List<OneAuthType> qTypes;
    public List<OneAuthInterest> interests;
}
