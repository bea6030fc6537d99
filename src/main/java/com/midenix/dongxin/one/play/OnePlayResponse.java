/*
 * Play-list response whose data field carries the returned OneOther items.
 */
package com.midenix.dongxin.one.play;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OnePlayResponse extends BaseResponse {
    public List<OneOther> data;
}
