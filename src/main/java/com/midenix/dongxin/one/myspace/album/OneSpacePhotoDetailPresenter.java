/*
 * Presenter that deletes a photo by id through the shared network API and handles replies for the
 * delete path. A CommonResponse makes it call deleteSuccess on the view, a failure shows a toast,
 * and both cases still pass through to the base handlers.
 */
package com.midenix.dongxin.one.myspace.album;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.request.DelPhotoRequest;
import com.midenix.dongxin.model.response.CommonResponse;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneSpacePhotoDetailPresenter extends MvpBasePresenter<OneSpacePhotoDetailView> {


    public void deletePhoto(String photoId) {
        DelPhotoRequest request = new DelPhotoRequest();
        request.setPhotoId(photoId);
        NetworkDataApi.getInstance().delPhoto(request, CommonResponse.class, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse result) {
        // The URL check filters out callbacks for other requests. A success whose body is not a
        // CommonResponse is ignored.
        if (url.equals("/user/delUserPhoto.dx")) {
            if (result instanceof CommonResponse) {
                getView().deleteSuccess();
            }
        }
        return super.onSuccess(url, result);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if (url.equals("/user/delUserPhoto.dx")) {
            UIUtils.showToast("删除失败");
        }
        return super.onFailure(url, e);
    }
}
