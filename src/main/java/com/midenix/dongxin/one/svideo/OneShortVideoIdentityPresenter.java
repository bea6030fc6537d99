/*
 * Sends the media upload and the certification request through NetworkDataApi and turns their
 * replies into view callbacks. The activity calls uploadVideo first. The first media id from a
 * successful upload becomes videoId, which videoCerti later submits with the description. Replies
 * are told apart by their request URL in onSuccess and onFailure.
 */
package com.midenix.dongxin.one.svideo;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.one.myspace.identity.OneUploadMediaResponse;

import java.util.HashMap;
import java.util.List;

public class OneShortVideoIdentityPresenter extends MvpBasePresenter<OneShortVideoIdentityView> {

	/**
	 * 上传短视频
	 *
	 * @param uploadParams 参数列表
	 * @param mediaPaths   文件路径列表
	 */
	public void uploadVideo(HashMap<String, Object> uploadParams, List<String> mediaPaths) {
		NetworkDataApi.getInstance().uploadCommonMedia(this, uploadParams, mediaPaths, MediaType.VIDEO);
	}

	public void videoCerti(String videoId,String text){
		HashMap<String,Object> params =new HashMap<>();
		// type is sent as the fixed value 301, alongside the uploaded media id and the trimmed
		// text.
		params.put("type",301);
		params.put("videoId",videoId);
		params.put("text",text);

		NetworkDataApi.getInstance().videoCertificate(params,this);
	}

	@Override
	public boolean onSuccess(final String url, final BaseResponse response) {
		// An upload reply that is neither the size error nor an OneUploadMediaResponse triggers no
		// view callback, so the activity's progress bar stays shown.
		if (url.equals("/upload/uploadMedia.dx")) {
			if (response.getErrorCode() == -11) { //文件大小超出限制
				UIUtils.showToast("文件大小超出限制");
				getView().uploadVideoFail();
				// This branch returns true directly and skips super.onSuccess; every other path
				// returns the base class result.
				return true;
			} else if (response instanceof OneUploadMediaResponse) {
				OneUploadMediaResponse uploadMediaResponse =(OneUploadMediaResponse)response;

				// Success needs getIsSucceed equal to 1 and a non-null first media; that media's
				// id goes to uploadVideoSuccess.
				if(uploadMediaResponse.getIsSucceed() == 1){
					if(uploadMediaResponse.medias != null && uploadMediaResponse.medias.get(0) != null) {
						getView().uploadVideoSuccess(uploadMediaResponse.medias.get(0).id);
					}
					else{
						getView().uploadVideoFail();
					}
				}
				else{
					getView().uploadVideoFail();
				}

			}
		}
		else if(url.equals("/user/videoCertificate.dx")){
			if(response.getIsSucceed() == 1){
				getView().videoCertiSuccess();
			}
			else{
				getView().videoCertiFail();
			}
		}

		return super.onSuccess(url, response);
	}

	@Override
	public boolean onFailure(final String url, final HttpException exception) {
		// Transport failures map to the same fail callbacks as rejected replies, so the activity
		// resets the upload or closes its dialog.
		if (url.equals("/upload/uploadMedia.dx")) {
			getView().uploadVideoFail();
		}
		else if (url.equals("/user/videoCertificate.dx")) {
			getView().videoCertiFail();
		}

		return super.onFailure(url, exception);
	}
}
