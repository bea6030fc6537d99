/*
 * Home screen callbacks for refreshing the unread count, a pin BaseResponse and the
 * first-publish-date result.
 */
package com.midenix.dongxin.view;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.response.FirstPublishDateResponse;

/**
 * 首页
 */
public abstract interface IHomeView {
	
	void refreshUnreadCount();

	void pinResponse(BaseResponse reponse);

	void loadFirstPublishDate(FirstPublishDateResponse response);
}
