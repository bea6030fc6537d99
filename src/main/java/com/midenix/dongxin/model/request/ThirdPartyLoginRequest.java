/*
 * Wraps one string third-party id for a login call, passed through plain accessors without checks.
 */
package com.midenix.dongxin.model.request;

/**
 * 功能: 第三方登录类 包名:com.midenix.dongxin.model.request
 */

public class ThirdPartyLoginRequest {
	private String thirdPartyId;// 进行第三方信息(Baidu.lbs-id|wx.userid|
	// app.userid|phone)和传入数据一致

	public String getThirdPartyId() {
		return thirdPartyId;
	}

	public void setThirdPartyId(String thirdPartyId) {
		this.thirdPartyId = thirdPartyId;
	}
}
