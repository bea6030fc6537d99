/*
 * Base network callback for the presenters. onSuccess and onFailure turn common server error codes
 * and HTTP statuses into toasts, and return true when the reply is consumed, so a subclass calls
 * super first and goes on only on false. Every toast goes through showToast, which subclasses may
 * override.
 */
package com.midenix.dongxin.presenter;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.dongxin.R;

public abstract class Presenter implements NetWorkCallBack<BaseResponse> {

  /**
   * Evaluated per instance, so it holds the runtime subclass name.
   */
  protected final String TAG = getClass().getSimpleName();


  @Override
  public boolean onStart(String url) {
    return false;
  }

  // 返回 true 表示该响应已作为错误处理
  @Override
  public boolean onSuccess(String url,BaseResponse object) {

    // A null reply counts as a server error and is consumed.
    if (object == null) {
      showToast(UIUtils.getString(R.string.server_error));
      return true;
    }
    // Codes -39 and -35 show a toast but return false, so the caller still handles the reply.
    // Codes -995 and -500 show the server message and are consumed, and -99 is consumed silently.
    switch (object.getErrorCode()) {
      case -39:
        showToast("内容含有非法字符");
        return false;
      case -35:
        showToast("有敏感词,请重新输入");
        return false;
      case -995:
        showToast(object.getErrorMsg());
        return true;
      case -99:
        return true;
      case -500:
        showToast(object.getErrorMsg());
        return true;
      default:
        break;
    }
    return false;
  }

  @Override
  public boolean onFailure(String url,HttpException exception) {
    // Code 1 is silent. A 500 shows a toast and is consumed, while a 404 shows a toast but returns
    // false. Debug builds append the url to the message.
    if (exception.code == 1) {
      // 网络错误不提示
    } else if (exception.code == 500) {
      if (LogUtil.DEBUG) {
        showToast(UIUtils.getString(R.string.server_error_500) + url);
      } else {
        showToast(UIUtils.getString(R.string.server_error_500));
      }
      return true;
    } else if (exception.code == 404) {
      if (LogUtil.DEBUG) {
        showToast(UIUtils.getString(R.string.server_error_404) + url);
      } else {
        showToast(UIUtils.getString(R.string.server_error_404));
      }
    }
    return false;
  }

  @Override
  public boolean onLoading(String url,long total, long current, boolean isUploading) {
    return false;
  }

  void showToast(String msg) {
    UIUtils.showToastSafe(msg);
  }
}
