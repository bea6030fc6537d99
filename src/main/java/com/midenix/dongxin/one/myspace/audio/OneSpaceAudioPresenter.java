/*
 * Presenter that sends the voice-signature upload and the sample-list request, then passes each
 * network answer to the attached view. Both callbacks branch on the request path string. A success
 * whose response has an unexpected type is reported to the view as a failure. Answers are then
 * passed on to the base presenter, except when the view is detached or a success is handled here.
 */
package com.midenix.dongxin.one.myspace.audio;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.model.response.PutAudioSignResponse;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneSpaceAudioPresenter extends MvpBasePresenter<OneSpaceAudioView> {

    /**
     * length is the recorded duration from the caller and file is the local path; this presenter
     * is passed as the callback that receives the result.
     */
    public void saveAudioSign(long length, String file) {

        NetworkDataApi.putAudioSign(length, file , this);
    }

    public void getVoiceDemo() {
        NetworkDataApi.getVoiceDemo(this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {

        // With no view attached, the answer is dropped and reported as handled, so the base
        // presenter never sees it.
        if (!isViewAttached()){
            return true;
        }

        if (url.equals("/space/putAudioSign.dx")) {
            if (response instanceof PutAudioSignResponse) {
                PutAudioSignResponse putAudioSignResponse = (PutAudioSignResponse) response;
                getView().saveAudioSignSuccess(putAudioSignResponse.getFileLocation());
                return true;
            }
            // A successful HTTP answer of the wrong type counts as a failed save, and it still
            // falls through to super.
            getView().saveAudioSignFail();
        } else if (url.equals("/v1/getDemoAmr.dx")){
            if (response instanceof OneGetVoiceDemoResponse) {
                OneGetVoiceDemoResponse getVoiceDemoResponse = (OneGetVoiceDemoResponse) response;
                getView().getVoiceDemoSuccess(getVoiceDemoResponse.demoamr);
                return true;
            }
            getView().getVoiceDemoFail();
        }

        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException error) {

        // The view is told about the failure only while it is attached; super is called either
        // way.
        if (isViewAttached()) {
            if (url.equals("/space/putAudioSign.dx")) {
                getView().saveAudioSignFail();
            }else if (url.equals("/v1/getDemoAmr.dx")){
                getView().getVoiceDemoFail();
            }
        }

        return super.onFailure(url, error);
    }
}
