/*
 * BaseResponse that adds a call status code, an online value and several boolean authentication
 * flags.
 */
package com.midenix.dongxin.one.online;

import com.dalmerel.model.response.BaseResponse;

/*
* 认证消息响应
* */
public class OneUserAuthResonse extends BaseResponse {

  public int callStatus;
  public boolean authVideo;
  public boolean authDial;
  public boolean authVioce;
  public boolean authService;
  public boolean authIdentityCard;
  public int    online;
}
