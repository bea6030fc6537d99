/*
 * Drives the risk-settings screen with two requests: one loads the option list for the current
 * user, and one saves modified options. onSuccess routes each response to the view by its URL
 * path. onFailure shows a toast only when a save fails.
 */
package com.midenix.dongxin.one.game;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.List;

public class OneRiskSettingPresenter extends MvpBasePresenter<OneRiskView>{

    public void getAdventureSetList(){
        NetworkDataApi.getInstance().getAdventureSetList(UserPreference.getUserId(),0,this);
    }

    public void setModifySet(List<OneRiskOption> advSetList){
        NetworkDataApi.getInstance().setModifySet(advSetList,this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse baseResponse) {
        // View callbacks are skipped while no view is attached, but super.onSuccess still runs for
        // every response.
        if(isViewAttached()) {
            if (url.equals("/v1/getAdventureSetList.dx") && baseResponse instanceof OneRiskResponse) {
                getView().setRiskList((OneRiskResponse) baseResponse);
            } else if (url.equals("/v1/modifySet.dx")) {
                getView().saveRiskOpation();
            }
        }
        return super.onSuccess(url, baseResponse);
    }

    @Override
    public boolean onFailure(String url, HttpException ex) {
        // A failed list load gets no message here and only reaches super.onFailure.
        if(url.equals("/v1/modifySet.dx")){
            UIUtils.showToast("保存失败");
        }
        return super.onFailure(url, ex);
    }
}
