/*
 * Exposes one public PagingContent field on top of BaseResponse, with no accessors.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.PagingContent;

public class GetSearchUserResponse extends BaseResponse {
    public PagingContent content;
}
