package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/cup2cup/cup2cup.dx.
 */
public class CupResponse extends BaseResponse {
}
