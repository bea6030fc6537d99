/*
 * Red-packet list result: remaining grab count plus the users, built on BaseResponse.
 */
package com.midenix.dongxin.one.online;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneRobPacketResponse extends BaseResponse {
  public int remainingGrabCount;
  public List<OneRobPacketUser> userList;
}
