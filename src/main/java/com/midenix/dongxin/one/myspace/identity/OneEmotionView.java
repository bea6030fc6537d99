/*
 * Callbacks the emotion presenter uses to return results: commit success, a loaded certificate,
 * and uploaded image or voice media.
 */
package com.midenix.dongxin.one.myspace.identity;

import com.midenix.dongxin.basemvp.IBaseView;

public interface OneEmotionView extends IBaseView{
    /**
     * 情感认证提交成功
     */
    void setUploadSuccess();

    /**
     * 设置证书的信息
     * @param oneCertificateResponse
     */
    void setCertificate(OneCertificateResponse oneCertificateResponse);

    /**
     * 设置上传后返回的图片或语音数据
     * @param oneUploadMediaResponse
     */
    void setMedias(OneUploadMediaResponse oneUploadMediaResponse);
}
