/*
 * Starts audio uploads for a SoundRecordActivity and turns the network replies into calls on that
 * activity. Each upload method passes this model as the callback, and onSuccess and onFailure
 * branch on the request path. For dynamic uploads, the fields set by uploadAudioFromDynamic and
 * setTool decide whether a successful upload is followed by a second reward request built from the
 * returned id. Those fields persist between calls, so setTool must be called before the reply
 * arrives.
 */
package com.midenix.dongxin.viewModel;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.dongxin.event.RefreshGirlRewardList;
import com.midenix.dongxin.model.response.PutAudioDynamicResponse;
import com.midenix.dongxin.model.response.PutAudioSignResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.DialogUtils;
import com.midenix.dongxin.view.activityimpl.SoundRecordActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SoundRecordModel extends LibraryModel<SoundRecordActivity> {
    /**
     * A value of 1 selects putRewardTool and any other value selects putReward; it stays 0 until
     * setTool is called.
     */
    private int tool;
    /**
     * Set on every uploadAudioFromDynamic call; when true, a successful upload reply chains into a
     * reward request instead of going to the view.
     */
    boolean dynamicUpload;
    String rewardName;
    String rewardDesc;

    public SoundRecordModel(SoundRecordActivity bindingActivity) {
        super(bindingActivity);

    }

    public void uploadGirlAnswerDateHiAudio(String orderId, final String soundResc, int audioSecond) {

    }

    /**
     * 上传语音签名
     */
    public void uploadAudio(int orderId, String audioUrl) {
        NetworkDataApi.putAudioSign(orderId, audioUrl, this);
    }

    public void uploadAudioFromLoverLetter(int orderId, String audioUrl) {
        NetworkDataApi.putAudioFromLoverLetter(orderId, audioUrl, this);
    }

    public void uploadAudioFromDynamic(int orderId, String audioUrl, boolean isTool, String rewardName, String rewardDesc) {
        // Null arguments leave the earlier rewardName and rewardDesc in place, so values from a
        // previous upload can be reused.
        if (rewardName != null) {
            this.rewardName = rewardName;
        }
        dynamicUpload = isTool;
        if (rewardDesc != null) {
            this.rewardDesc = rewardDesc;
        }
        NetworkDataApi.putAudioFromDynamic(orderId, audioUrl, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        response.getErrorCode();
        if ("/space/putAudioSign.dx".equals(url)) {
            if (response.isSuccessful()) {
                mView.onUploadSignResponse(true);
            } else {
                mView.onUploadSignResponse(false);
            }
        } else if ("/plugin/loveLetter/putAudio.dx".equals(url)) {
            if (response.isSuccessful()) {
                PutAudioSignResponse response1 = (PutAudioSignResponse) response;
                mView.onUploadSignResponseByLetter(response1, true);
            } else {
                mView.onUploadSignResponseByLetter(null, false);
            }
        } else if ("/upload/uploadAudio.dx".equals(url)) {//上传个人动态接口回调
            // With isTool true and tool 1, a success sends the new audio id, rewardName and type 3
            // to putRewardTool.
            if (dynamicUpload) {
                if (tool == 1) {
                    if (response.isSuccessful()) {
                        PutAudioDynamicResponse putAudioDynamicResponse = (PutAudioDynamicResponse)response;
                        List<String> photoIds = new ArrayList<String>();
                        // Only the id of the returned content is sent, wrapped in a one-item list.
                        photoIds.add(putAudioDynamicResponse.getContent().get_id());
                        NetworkDataApi.putRewardTool(photoIds, rewardName, 3, this);
                    } else {
                        // Failed replies in each dynamic branch reuse the love-letter callback
                        // with a null response.
                        mView.onUploadSignResponseByLetter(null, false);
                    }
                } else {
                    if (response.isSuccessful()) {
                        PutAudioDynamicResponse putAudioDynamicResponse = (PutAudioDynamicResponse)response;
                        List<String> photoIds = new ArrayList<String>();
                        photoIds.add(putAudioDynamicResponse.getContent().get_id());
                        NetworkDataApi.putReward(photoIds, rewardName, rewardDesc, this);
                    } else {
                        mView.onUploadSignResponseByLetter(null, false);
                    }
                }

            } else {
                if (response.isSuccessful()) {
                    PutAudioDynamicResponse response1 = (PutAudioDynamicResponse) response;
                    mView.uploadDynamicResult(response1);
                } else {
                    mView.onUploadSignResponseByLetter(null, false);
                }
            }
        } else if (url.equals("/plugin/yuehui/uploadGirlAnswerDateHiV1.dx")) {
            // nothing to do on success
        } else if (url.equals("/plugin/yuehui/setBGirlTemplate.dx")) {
            if (response.isSuccessful()) {
                // The progress dialog is closed and the view notified only when the template
                // upload succeeded; an unsuccessful reply does nothing here.
                DialogUtils.closeProgressFragment();
                UIUtils.showLongToast("上传语音素材成功");
                mView.uploadTemplateSuccess();
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        if ("/space/putAudioSign.dx".equals(url)) {
            mView.onUploadSignResponse(false);
        } else if ("/plugin/loveLetter/putAudio.dx".equals(url)) {
            mView.onUploadSignResponseByLetter(null, false);
        } else if ("/upload/uploadAudio.dx".equals(url)) {
        } else if (url.equals("/plugin/hiGirl/addGirlAnswerOrder.dx")) {
            // Treats this failure as an expired order: shows a toast, closes the screen and posts
            // an event to refresh the reward list.
            UIUtils.showToast("订制語音发送失败，该订制已过期");
            mView.finish();
            EventBus.getDefault().post(new RefreshGirlRewardList());
        } else if (url.equals("/plugin/yuehui/uploadGirlAnswerDateHiV1.dx")) {
            UIUtils.showLongToast("上传语音素材失败");
        } else if (url.equals("/plugin/yuehui/setBGirlTemplate.dx")) {
            UIUtils.showLongToast("上传语音素材失败");
            // uploadTemplateSuccess is called on failure as well, after the failure toast.
            mView.uploadTemplateSuccess();
        }

        // Every path ends in the base class handler, and its result is returned.
        return super.onFailure(url, error);
    }

    public void setTool(int tool) {
        this.tool = tool;
    }
}
