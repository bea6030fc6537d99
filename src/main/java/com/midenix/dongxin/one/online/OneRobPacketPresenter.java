/*
 * Requests the red-packet list with itself as the callback and forwards the result to the attached
 * view. Results for other URLs, or ones that arrive after the view has detached, are ignored here.
 * Both callbacks return the base class's result.
 */
package com.midenix.dongxin.one.online;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.dongxin.basemvp.MvpBasePresenter;
import com.midenix.dongxin.net.NetworkDataApi;

public class OneRobPacketPresenter extends MvpBasePresenter<OneRobPacketView> {

  public void getRedPacketList() {
    NetworkDataApi.getInstance().getRedPacketList(this);
  }

  @Override public boolean onSuccess(String url, BaseResponse baseResponse) {
    if (isViewAttached()) {
      if (url.equals("/v2/redPacket/getRedPacketList.dx")) {
        if (baseResponse instanceof OneRobPacketResponse) {
          // A non-zero error code shows the server's message and reports failure, so the fragment
          // stops its spinner.
          if (baseResponse.getErrorCode() == 0) {
            getView().setRedPacketList((OneRobPacketResponse) baseResponse);
          } else {
            UIUtils.showToast(baseResponse.getErrorMsg());
            getView().setRedPacketListFailure();
          }
        }
      }
    }
    return super.onSuccess(url, baseResponse);
  }

  @Override public boolean onFailure(String url, HttpException e) {
    if (isViewAttached()) {
      if (url.equals("/v2/redPacket/getRedPacketList.dx")) {
        UIUtils.showToast("请求失败");
        getView().setRedPacketListFailure();
      }
    }
    return super.onFailure(url, e);
  }
}
