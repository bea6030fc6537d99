package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/yuehui/sendDateToMale.dx.
 */
public class DatingSendResponse extends BaseResponse {
}
