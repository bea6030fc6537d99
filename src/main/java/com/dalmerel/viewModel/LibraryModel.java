/*
 * Base view model that keeps a view binder and receives network callbacks carrying a BaseResponse.
 * onSuccess shows a toast for a null response and for some error codes, and returns true or false
 * for each case. onFailure does the same for HTTP error codes 1 and 500. All toasts go through
 * showToast.
 */
package com.dalmerel.viewModel;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;

public abstract class LibraryModel<ViewBinder> implements NetWorkCallBack<BaseResponse> {
    protected ViewBinder mView;
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected String TAG = getClass().getSimpleName();

    public LibraryModel(ViewBinder mView) {
        this.mView = mView;
    }

    @Override
    public boolean onStart(String tag) {
        return false;
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse baseResponse) {
        // A null response shows the generic text and returns true without reading any code.
        if (baseResponse == null) {
            showToast("服务异常");
            return true;
        }
        // Codes -995 and -500 show the server's message and return true. -99 returns true with no
        // toast. -35 shows fixed text but returns false, like every code not listed here.
        switch (baseResponse.getErrorCode()) {
            case -995:
                showToast(baseResponse.getErrorMsg());
                return true;
            case -500:
                showToast(baseResponse.getErrorMsg());
                return true;
            case -99:
                return true;
            case -35:
                showToast("有敏感词,请重新输入");
                return false;
        }
        return false;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        // Code 1 shows the exception's own message and returns false. Code 500 returns true, and
        // its toast gets the request tag appended only when LogUtil.DEBUG is set. Any other code
        // returns false with no toast.
        if (error.code == 1) {
            showToast(error.getMessage());
            return false;
        } else if (error.code == 500) {
            if (LogUtil.DEBUG) {
                showToast("服务异常" + tag);
            } else {
                showToast("服务异常");
            }
            return true;
        }
        return false;
    }

    /**
     * The single toast path, so a subclass can override it to change or silence every message
     * above.
     */
    protected void showToast(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public boolean onLoading(String tag, long current, long count, boolean isUploading) {
        return false;
    }
}
