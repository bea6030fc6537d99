/*
 * Asks the server to send photo notes and forwards the outcome to an ISelectPictureView, which
 * gets a success call only for the sendPhotoNotes action.
 */
package com.midenix.dongxin.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.view.ISelectPictureView;

public class SelectPicturePresenter extends Presenter {
	private ISelectPictureView view;

	public SelectPicturePresenter(ISelectPictureView view) {
		this.view = view;
	}

	public void sendPhotoNotes() {
		NetworkDataApi.sendPhotoNotes("", 1, this);
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + object);
		if (!super.onSuccess(tag, object)) {
			if ("/recommend/sendPhotoNotes.dx".equals(tag)) {
				view.onUploadPictureSuccess();
			} else {
				LogUtil.i(TAG, "the tag is not expected");
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException errorCode) {
		// HTTP 500 reports a failure only for the sendPhotoNotes action, any other code reports it
		// for every action, and the method always returns true.
		switch (errorCode.code) {
		case 500:
			if ("/recommend/sendPhotoNotes.dx".equals(tag)) {
				view.onUploadPictureFail();
			}
			break;
		default:
			view.onUploadPictureFail();
			break;
		}
		LogUtil.i(TAG, "onFailure errorCode=" + errorCode);
		return true;
	}
}
