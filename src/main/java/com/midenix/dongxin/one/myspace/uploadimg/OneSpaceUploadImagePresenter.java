/*
 * Uploads photos with accompanying text and tells the attached view whether it worked.
 */
package com.midenix.dongxin.one.myspace.uploadimg;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.response.UploadImageResponse;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.List;

public class OneSpaceUploadImagePresenter extends MvpBasePresenter<OneSpaceUploadImageView> {

    public void publishPhoto(String content, boolean isTracker, List<String> photoPaths) {
        // Only the numeric argument passed with the upload differs between the two branches.
        if (isTracker) {
            NetworkDataApi.uploadImageOnPutTopic(photoPaths, 102, content, this);
        } else {
            NetworkDataApi.uploadImageOnPutTopic(photoPaths, 2, content, this);
        }
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (isViewAttached()) {
            // Success needs the base class not to have handled the response, the upload path and
            // an UploadImageResponse; any other response, including one for another URL, is
            // reported as failure.
            if (!super.onSuccess(url, response) && url.equals("/upload/uploadImage.dx")
                    && response instanceof UploadImageResponse) {
                getView().uplaodPhotoSuccess();
            } else {
                getView().uploadPhotoFail();
            }
        }
        // True is returned whether or not a view is attached.
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        if (isViewAttached()) {
            getView().uploadPhotoFail();
        }

        return super.onFailure(url, error);
    }
}
