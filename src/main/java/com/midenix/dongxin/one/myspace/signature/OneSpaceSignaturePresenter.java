/*
 * Sends signature or nickname updates to the server and turns the responses into saveSignSuccess
 * or saveSignFail on the attached view. The signature goes to its own endpoint as a one-entry map.
 * The nickname goes through the general user-info request, with every other field zero or null.
 * Responses are told apart by URL path.
 */
package com.midenix.dongxin.one.myspace.signature;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.request.UpdateUserInfoRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.HashMap;
import java.util.Map;

public class OneSpaceSignaturePresenter extends MvpBasePresenter<OneSpaceEditSigtureView> {
    /**
     * Last value passed to updateUserNick, read back in onSuccess once the user-info request
     * succeeds.
     */
    private String nickName;


    /**
     * 保存签名
     */
    public void updateUserSign(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", content);
        NetworkDataApi.getInstance().updateUserSign(map, this);
    }

    public void updateUserNick(String nickName) {
        this.nickName = nickName;
        // Every field except the nickname is sent as 0 or null, with this presenter as the
        // callback.
        updateUserInfo(nickName, 0, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, this);
    }

    public void updateUserInfo(String nickName, int provinceID, int cityID, String birthday, int eductionId, int purposeId, int auchangh, int auchangfenh, int compaordId, int compamuchang, int sdjffkd, int tall, int jfkfd, int source, NetWorkCallBack callBack) {
        // Parameters map to setters by this body, not by name: auchangh→HomeTownPID,
        // auchangfenh→HomeTownCID, compaordId→IndustryId, compamuchang→IncomeId, sdjffkd→FigureId,
        // tall→Height, jfkfd→NationId, source→From.
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setBirthday(birthday);
        request.setCityId(cityID);
        request.setEductionId(eductionId);
        request.setFigureId(sdjffkd);
        request.setHomeTownCID(auchangfenh);
        request.setHomeTownPID(auchangh);
        request.setIncomeId(compamuchang);
        request.setIndustryId(compaordId);
        request.setNickName(nickName);
        request.setProvinceId(provinceID);
        request.setPurposeId(purposeId);
        request.setHeight(tall);
        request.setNationId(jfkfd);
        request.setFrom(source);

        NetworkDataApi.getInstance().updateUserInfo(request, CommonResponse.class, callBack);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // Handled only when the base class did not already handle it and a view is attached; true
        // is returned in every case.
        if (!super.onSuccess(url, response) && isViewAttached()) {
            if (url.equals("/space/updateUserSign.dx")) {
                if (response.isSuccessful()) {
                    getView().saveSignSuccess();
                } else {
                    getView().saveSignFail();
                }
            } else if (url.equals("/space/updateUserInfo.dx")) {
                // A response that is not a CommonResponse fires neither callback.
                if (response instanceof CommonResponse) {
                    if (((CommonResponse) response).getStatus() == 1) {
                        getView().saveSignSuccess();
                        // This runs after saveSignSuccess, which has already stored the untrimmed
                        // field text. It overwrites that with the trimmed value that was sent.
                        MyApplication.getInstance().getUserView().setNickName(nickName);
                    } else {
                        getView().saveSignFail();
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        // Only the signature request reports failure here; a failed nickname request calls neither
        // view callback from this class.
        if (isViewAttached()) {
            if (url.equals("/space/updateUserSign.dx")) {
                getView().saveSignFail();
            }
        }
        return super.onFailure(url, error);
    }

}
