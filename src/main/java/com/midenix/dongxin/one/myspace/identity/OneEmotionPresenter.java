/*
 * Turns the emotion screen's requests into parameter maps for NetworkDataApi, passing itself as
 * the callback. Replies are routed by request path: certificate goes to setUploadSuccess,
 * getCertificate to setCertificate and uploadMedia to setMedias. Replies are dropped when no view
 * is attached. Among failures, only a failed commit gives feedback, by closing the progress dialog
 * and showing a toast.
 */
package com.midenix.dongxin.one.myspace.identity;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.DialogUtils;

import java.util.HashMap;
import java.util.List;

/**
 * function ： 情感认证
 * file : OneEmotionPresenter.java
 * description : 无
 *
 */

public class OneEmotionPresenter extends MvpBasePresenter<OneEmotionView> {

    /**
     * 提交情感认证的数据
     *
     * @param type     认证类型
     * @param audioId  语音文件的id
     * @param text     情感认证的简介
     * @param imageIds 图片列表的id
     */
    public void commit(int type, String audioId, String text, List<String> imageIds) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        // Keys type, audioId, text and imageIds make up the commit body.
        map.put("audioId", audioId);
        map.put("text", text);
        map.put("imageIds", imageIds);
        NetworkDataApi.getInstance().certificate(this, map);

    }

    /**
     * 获取情感认证的信息
     *
     * @param certificateType 认证类型
     */
    public void getCertificate(int certificateType) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", certificateType);
        NetworkDataApi.getInstance().getCertificate(this, map);
    }

    /**
     * 上传情感认证的图片和语音媒体数据
     *
     * @param mediaType     媒体类型
     * @param voiceDuration 语音的时长
     * @param imgList       图片或语音的path
     */
    public void uploadMedia(int mediaType, int voiceDuration, List<String> imgList) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("mediaType", mediaType);
        // time is sent for images too, where the activity passes 0.
        map.put("time", voiceDuration);
        // File paths go separately from the parameter map.
        NetworkDataApi.getInstance().uploadMedia(this, map, imgList);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse baseResponse) {
        // Replies arriving after the view detaches are ignored, apart from the base class call.
        if (isViewAttached()) {
            if (url.equals("/user/certificate.dx")) {
                getView().setUploadSuccess();
            } else if(url.equals("/user/getCertificate.dx")) {
                // The instanceof check skips the update if the reply was parsed into another type.
                if (baseResponse instanceof OneCertificateResponse) {
                    OneCertificateResponse oneCertificateResponse = (OneCertificateResponse) baseResponse;
                    getView().setCertificate(oneCertificateResponse);
                }
            } else if(url.equals("/upload/uploadMedia.dx")) {//上传图片或语音返回的数据
                if(baseResponse instanceof OneUploadMediaResponse) {
                    getView().setMedias((OneUploadMediaResponse) baseResponse);
                }
            }
        }
        // The base class result is returned whichever path matched.
        return super.onSuccess(url, baseResponse);
    }

    @Override
    public boolean onFailure(String url, HttpException t) {
        if (isViewAttached()) {
            // Failed loads and media uploads give no feedback here.
            if (url.equals("/user/certificate.dx")) {
                DialogUtils.closeProgressFragment();
                UIUtils.showToast("上传失败");
            }
        }
        return super.onFailure(url, t);
    }
}
