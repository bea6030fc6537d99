/*
 * BaseResponse that adds only a remaining grab count.
 */
package com.midenix.dongxin.one.online;

import com.dalmerel.model.response.BaseResponse;

public class OneRobResonse extends BaseResponse {
  public int remainingGrabCount;
}
