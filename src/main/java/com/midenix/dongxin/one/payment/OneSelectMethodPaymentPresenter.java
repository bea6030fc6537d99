/*
 * Builds payment order requests and turns the network replies into view callbacks. wechatPay and
 * getAliOrder both send the product id plus the shared Constants.payFrom and Constants.payId, and
 * register this presenter as the callback. onSuccess and onFailure therefore tell the requests
 * apart only by the reply URL. The two shared values are cleared after a successful WeChat reply
 * or an Alipay reply carrying a sign, so they must be set again before the next order call.
 */
package com.midenix.dongxin.one.payment;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.Constants;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.util.StringUtil;

import java.util.HashMap;

/**
 * 支付相关presenter(微信、支付宝下单);
 */

public class OneSelectMethodPaymentPresenter extends
		MvpBasePresenter<OneSelectMethodPaymentView> {

	public void wechatPay(long pId) {
		LogUtil.e("payFrom", Constants.payId + "," + Constants.payFrom);
		HashMap<String, Object> params = new HashMap<>();
		params.put("pId", pId);
		params.put("payFrom", Constants.payFrom);
		params.put("fromId", Constants.payId);
		NetworkDataApi.getInstance().wechatOrder(params, this);
	}

	public void getAliOrder(long pId) {
		LogUtil.e("payFrom", Constants.payId + "," + Constants.payFrom);
		HashMap<String, Object> params = new HashMap<>();
		params.put("pId", pId);
		params.put("payFrom", Constants.payFrom);
		params.put("fromId", Constants.payId);
		NetworkDataApi.getInstance().alipayOder(params, this);
	}


	@Override
	public boolean onSuccess(String url, BaseResponse result) {
		// A true result from the base class means it has already handled the reply, so nothing
		// below runs.
		if (super.onSuccess(url, result)) {
			return true;
		}
		// With no view attached the reply is dropped but still reported as handled.
		if (!isViewAttached()) {
			return true;
		}
		if (url.equals("/v1/wxUnifyOrder.dx")) {
			if ((result instanceof OneWechatOrderResponse)) {
				OneWechatOrderResponse response = (OneWechatOrderResponse) result;
				if (response.isSuccessful()) {
					String order = response.order;
					if (!StringUtil.isEmpty(order)) {
						getView().getWeChatOrderSuccess(order);
					} else {
						getView().getWechatOrderFail();
					}
					// This is reached whenever the server marks the reply successful, even when
					// order is empty, so the shared payment context is cleared in both cases.
					Constants.payId = null;
					Constants.payFrom = 0;
					return true;

				}
			}
			// This is reached for a wrong response type or a reply not marked successful.
			getView().getWechatOrderFail();
		} else if (url.equals("/v1/alipayApp.dx")) {
			if ((result instanceof OneAlipayOrderResponse)) {
				OneAlipayOrderResponse response = (OneAlipayOrderResponse) result;

				if (!StringUtil.isEmpty(response.sign)) {

					getView().getAliPayOrderSuccess(response.sign);
					Constants.payId = null;
					Constants.payFrom = 0;
					return true;
				}
			}
			getView().getAliPayOrderFail();

		} else if (url.equals("/v1/wxH5YD.dx")) {
			// This branch leaves Constants.payId and Constants.payFrom as they are, and reports a
			// missing code through the Alipay failure callback.
			if ((result instanceof OneYDResponse)) {
				OneYDResponse response = (OneYDResponse) result;
				if (!StringUtil.isEmpty(response.qrCodeStr)) {
					getView().YdPay(response.qrCodeStr);
					return true;
				}
			}
			getView().getAliPayOrderFail();
		}


		return true;
	}


	@Override
	public boolean onFailure(String url, HttpException exception) {
		if (!isViewAttached()) {
			return false;
		}
		// Only the two order URLs reach the view here. Every failure is then passed to the base
		// class, whose result is returned.
		if (url.equals("/v1/wxUnifyOrder.dx")) {
			getView().getWechatOrderFail();
		} else if (url.equals("/v1/alipayApp.dx")) {
			getView().getAliPayOrderFail();
		}
		return super.onFailure(url, exception);
	}
}
