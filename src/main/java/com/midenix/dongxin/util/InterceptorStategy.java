/*
 * Runs a follow-up step after successful API responses, matched on the exact string form of the
 * request's tag.
 */
package com.midenix.dongxin.util;

import com.dalmerel.net.ApiInterceptor;

import okhttp3.Response;

/**
 * 统一处理逻辑
 *
 */
public class InterceptorStategy extends ApiInterceptor {
    @Override
    protected void onResponseAfter(Response response) {
        try {
            if (response.isSuccessful()) {
                // A request with no tag makes toString throw here; the catch below absorbs it, so
                // such a response triggers nothing.
                String s = response.request().tag().toString();
                switch (s) {
                    case "/dynamic/putDynamic.dx"://发布动态成功

                        LogUtil.i("ApiInterceptor", "发布动态完成 拦截响应：" + response);
                        StategyUtils.sendGiftToGirl(false);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
