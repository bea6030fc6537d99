/*
 * Drives photo liking and deletion for a picture browsing view. prePhotoPraise stores the like
 * request, then asks the model whether the photo can be liked. Only when that check returns
 * isPraise 0 is the stored request sent, and the like's status sets the view's praise button.
 * deletePhoto sends a delete request, and the result reaches the view through onSuccess or
 * onFailure. The stored request is shared between the two steps of a like, so a second
 * prePhotoPraise before the first check returns replaces it.
 */
package com.midenix.dongxin.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.model.bean.ImageBean;
import com.midenix.dongxin.model.impl.BrowsePictureModelImpl;
import com.midenix.dongxin.model.request.DelPhotoRequest;
import com.midenix.dongxin.model.request.PhotoPraiseRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.model.response.IsPhotoPraiseResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.LogUtil;
import com.midenix.dongxin.view.IBrowsePictureView;

public class BrowsePicturePresenter extends Presenter {
    private PhotoPraiseRequest praiseRequest;
    private IBrowsePictureView view;
    private BrowsePictureModelImpl model;
    private ImageBean image;
    private String praiseSourceTag;
    private String praiseExtra;
    public BrowsePicturePresenter(IBrowsePictureView view) {
        this.view = view;
        model = new BrowsePictureModelImpl();
    }

    public void preIsPhotoPraise(String photoId) {
        model.isPicCanPraise(photoId, this);
    }

    public void prePhotoPraise(PhotoPraiseRequest praiseRequest,ImageBean imageBean,String praiseSourceTag,String praiseExtra) {
        this.praiseRequest = praiseRequest;
        this.image=imageBean;
        this.praiseSourceTag=praiseSourceTag;
        this.praiseExtra=praiseExtra;
        // Only the check is sent here; the like itself is sent later from onSuccess.
        preIsPhotoPraise(praiseRequest.getPhotoId());
    }

    public void deletePhoto(String photoId){
        DelPhotoRequest request = new DelPhotoRequest();
        request.setPhotoId(photoId);
        NetworkDataApi.getInstance().delPhoto(request, CommonResponse.class,this);
    }
    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse baseResponse) {
        // When the parent presenter handles a delete reply, the view is told that the delete
        // failed.
        if (super.onSuccess(url, baseResponse)){
            if (url.equals("/user/delUserPhoto.dx")) {
                view.onDeletePhotoFail();
            }
            return true;
        }
        // These branches compare by reference with ==, so they run only when url is the same
        // String object as the literal, as with interned constants.
        if (url == "/space/isPhotoPraise.dx" && baseResponse instanceof IsPhotoPraiseResponse) {
            IsPhotoPraiseResponse response = (IsPhotoPraiseResponse) baseResponse;
            // isPraise 0 starts the like; a null praiseRequest means no like was prepared, so the
            // check's result is dropped.
            if (response.getIsPraise() == 0 && praiseRequest!=null) {
                model.photoPraise(praiseRequest,this );
            }
        } else if (url == "/space/photoPraise.dx" && baseResponse instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) baseResponse;
            if (commonResponse.getStatus() == 1) {
                LogUtil.i(TAG, "the photo praise is success !!");
                view.setPraiseBtnByPraise(false);
            } else {
                LogUtil.i(TAG, "the photo praise is fail !!");
                view.setPraiseBtnByPraise(true);
            }
        }else if (url == "/user/delUserPhoto.dx"){
            // The cast assumes the delete reply is the CommonResponse type requested in
            // deletePhoto.
            if (((CommonResponse)baseResponse).getStatus() ==1){
                view.onDeletePhotoSuccess();
            }else{
                view.onDeletePhotoFail();
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if ("/user/delUserPhoto.dx".equals(url)){
            view.onDeletePhotoFail();
        }
        // Returns false for every failure, after telling the view only about delete failures.
        return false;
    }
}
