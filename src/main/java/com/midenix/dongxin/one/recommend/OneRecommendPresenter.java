/*
 * Sends requests for recommended users and the ad list to NetworkDataApi. Their replies are routed
 * back to the attached view by request path and reply type.
 */
package com.midenix.dongxin.one.recommend;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.recommend.advertisement.OneAdvertiseResponse;

public class OneRecommendPresenter extends MvpBasePresenter<OneRecommendView> {

	public void getRecommendUsers(int page) {
		NetworkDataApi.getInstance().getRecommendUsers(page, this);
	}

	public void floowAdv() {
		NetworkDataApi.getInstance().floowAdv(1, this);
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		if (super.onSuccess(url, response)) {
			return true;
		}
		if (isViewAttached()) {
			if ("/v2/getRecommendUsers.dx".equals(url)
					&& response instanceof OneGetRecommendUsers) {
				getView().setRecommendList((OneGetRecommendUsers) response);
			} else if ("/v1/getAdvList.dx".equals(url)
					&& response instanceof OneAdvertiseResponse) {
				OneAdvertiseResponse response_ = (OneAdvertiseResponse) response;
				getView().setFloowAdv(response_);
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String url, HttpException error) {
		if ("/v2/getRecommendUsers.dx".equals(url) && isViewAttached()) {
			getView().setRecommendFailure();
		}
		return super.onFailure(url, error);
	}
}
