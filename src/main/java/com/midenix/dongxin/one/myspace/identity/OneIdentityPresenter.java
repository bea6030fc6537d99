/*
 * Sends the identity status and adventure status requests through NetworkDataApi, with itself as
 * the callback. Each success is routed by request path to the matching view method.
 */
package com.midenix.dongxin.one.myspace.identity;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneIdentityPresenter extends MvpBasePresenter<OneIdentityView>{

    public void getIdentStatus(int queryType,int requestCode){
        NetworkDataApi.getInstance().getIdentStatus(queryType,requestCode,this);
    }

    public void getAdventureStatus(){
        NetworkDataApi.getInstance().getAdventureStatus(this);
    }

    @Override
    public boolean onSuccess(String url,BaseResponse obj){
        // Results that arrive after the view has detached are dropped, but the base handler runs
        // in every case.
        if(isViewAttached()){
            if(url.equals("/v1/getIdentStatus.dx")){
                // Any other response type on this path is ignored.
                if(obj instanceof OneIdentityResponse){
                    OneIdentityResponse response=(OneIdentityResponse)obj;
                    getView().setIdentityStatus(response);
                }
            }else if(url.equals("/v1/getAdventureStatus.dx")){
                getView().setGameModify((OneGameStatusResponse)obj);
            }
        }
        return super.onSuccess(url,obj);
    }

    @Override
    public boolean onFailure(String url,HttpException exception){
        return super.onFailure(url,exception);
    }
}
