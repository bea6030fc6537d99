/*
 * Watches API responses and, after a successful call to one of the listed paths, asks
 * InterceptConfigModel to reload the intercept configuration.
 */
package com.midenix.dongxin.util;

import com.dalmerel.net.ApiInterceptor;
import com.midenix.dongxin.viewModel.InterceptConfigModel;

import okhttp3.Response;

/**
 * <pre>
 *     desc   : 拦截API接口，改变拦截配置
 * </pre>
 */

public class MisssApiInterceptor extends ApiInterceptor {
    //拦截的API路由
    private static final String[] API_PATH = new String[]{"/user/uploadIcon.dx",
            "/female/space/putPhoto.dx", "/user/authWeiXin.dx",
            "/recommend/sendPhotoNotes.dx", "/space/putAudioSign.dx",
            "/space/putVedio.dx", "/user/idverify.dx",
            "/space/updateUserInfo.dx"};

    @Override
    protected void onResponseAfter(Response response) {
        try {
            if(response.isSuccessful()){
                // The request tag's string form must equal a listed path exactly. Failed responses
                // are skipped, and a missing tag throws and is swallowed by the catch.
                String path = response.request().tag().toString();
                for (String path1 : API_PATH) {
                    if (path1.equals(path)) {
                        LogUtil.i("ApiInterceptor", "拦截响应：" + response);
                        new InterceptConfigModel(null)
                                .loadConfig(true);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
