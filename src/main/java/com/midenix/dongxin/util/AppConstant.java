/*
 * Groups integer constants into nested interfaces: message outcome codes, an empty request-code
 * group, and result codes whose OK value reuses Activity.RESULT_OK.
 */
package com.midenix.dongxin.util;

import android.app.Activity;

/**
 * 应用常量定义
 */
public class AppConstant {
    public interface WHAT {
        int SUCCESS = 0;// 成功
        int FAILURE = 1;// 失败
        int ERROR = 2;// 错误
    }

    public interface REQUEST_CODE {

    }

    public interface RESULT_CODE {
        int RESULT_CANCELED = 0;// 用户取消了
        int RESULT_ERROR = 1;// 出现错误

        int RESULT_OK = Activity.RESULT_OK;// 成功
    }
}
