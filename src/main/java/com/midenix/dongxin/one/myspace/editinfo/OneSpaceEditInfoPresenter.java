/*
 * Forwards screen requests to the NetworkDataApi singleton, passing the presenter itself as the
 * callback. onSuccess routes the findInterest reply to the view, and putInterest sends the chosen
 * ids.
 */
package com.midenix.dongxin.one.myspace.editinfo;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

import java.util.List;

public class OneSpaceEditInfoPresenter extends MvpBasePresenter<OneSpaceEditInfoView> {

    public void findInterest(String id) {
        NetworkDataApi.getInstance().findInterest(id, this);
    }


    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // Any other reply, or one of another type, skips the view; the method always returns the
        // base class's result.
        if ("/v1/findInterest.dx".equals(url) && response instanceof OneEditInfoResponese) {
            getView().setInterest((OneEditInfoResponese) response);
        }
        return super.onSuccess(url, response);
    }

    public void putInterest(List<Integer> list) {
        // Unboxes each id in list order; a null element would throw NullPointerException at
        // intValue.
        int[] arr = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).intValue();
        }
        NetworkDataApi.getInstance();
        NetworkDataApi.putInterest(arr, this);

    }
}
