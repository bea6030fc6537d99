/*
 * Static helpers for the sign-up flow. register sends the registration request, and on a response
 * carrying a token it sets up the session. That covers the API client user, the saved token, the
 * in-memory user, its database row and preferences. It then starts loading the voice and video
 * templates, reports success, starts the IM service and binds the user for analytics. getAudios
 * and getVedios serve those templates from the MyApplication cache and fetch them only when the
 * cache is null or empty. getVideoAndVoice turns each result into a broadcast. The remaining
 * methods forward requests to NetworkDataApi or store the last sign-up step per user id.
 */
package com.midenix.dongxin.data;

import android.content.Intent;

import com.dalmerel.net.APIClient;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.dao.OnePeanutContract;
import com.midenix.dongxin.model.bean.AudioBean;
import com.midenix.dongxin.model.bean.User;
import com.midenix.dongxin.model.request.UserTermRequest;
import com.midenix.dongxin.model.response.FemaleRegisterResponse;
import com.midenix.dongxin.model.response.VedioBean;
import com.midenix.dongxin.model.response.VedioTemplateResponse;
import com.midenix.dongxin.model.response.VoiceTemplateResponse;
import com.midenix.dongxin.net.NetworkDataApi;
import com.midenix.dongxin.util.IMConnect;
import com.midenix.dongxin.util.PreferenceUtil;
import com.midenix.dongxin.util.SharePreferenceUtil;
import com.midenix.dongxin.util.StringUtil;
import com.yy.analytics.UmsAgent;

import java.util.List;
import java.util.Map;

public class InterceptDataProvider {

    /**
     * 获取影片数据
     */
    public static final String ACTION_GETVIDEO_SUCESS = "ACTION_GETVIDEO_SUCESS";

    /**
     * A missing response, a response of another type or an empty token each reach the caller's
     * onFailure with a null exception.
     */
    public static void register(final DefaultCallBack callBack, String phone, final Map<String,Object> params) {
        NetworkDataApi.femaleRegister(new DefaultCallBack() {

            @Override
            public boolean onSuccess(String url, Object response) {
                if (response != null) {
                    if (response != null && response instanceof FemaleRegisterResponse) {
                        FemaleRegisterResponse regitResp = (FemaleRegisterResponse) response;
                        String token = regitResp.getToken();
                        if (!StringUtil.isEmpty(token)) {
                            // The returned user id is set on the API client and stored as the
                            // user's id and mobile number, before any later request in this flow.
                            APIClient.setUser("" + regitResp.getUserId());
                            UserPreference.saveCurrentToken(regitResp.getToken());

                            // User info is optional. Without it, the nickname and sex on the
                            // in-memory user are left unchanged.
                            if (regitResp.getUserInfo() != null) {
                                FemaleRegisterResponse.UserInfoBean userInfo = regitResp.getUserInfo();
                                MyApplication.getInstance().getUser_2().setNickname(userInfo.getNickName());
                                MyApplication.getInstance().getUser_2().setSex(userInfo.getSex());
                            }
                            MyApplication.getInstance().getUser_2().setUserId("" + regitResp.getUserId());
                            MyApplication.getInstance().getUser_2().setToken(regitResp.getToken());
                            MyApplication.getInstance().getUser_2().setMobileNo("" + regitResp.getUserId());
                            MyApplication.getInstance().getUser_2().setLoginTime(regitResp.getLoginTime());
                            MyApplication.getInstance().getUser_2().setRegTime(regitResp.getRegTime());
                            // insert user

                            OnePeanutContract.UserEntry.insertUser(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getUser_2());
                            // 保存用户token
                            PreferenceUtil.getInstance().setUserToken(regitResp.getToken());
                            // 获取影片  语音数据
                            getVideoAndVoice();

                            if (callBack != null) {
                                callBack.onSuccess("", response);
                            }
                            // start service for IM
                            IMConnect.startIMService();
                            // 是否是新用户
                            SharePreferenceUtil.saveBoolean("login_user", false);

                            // Binds the analytics session with the registration time, the sex now
                            // on the in-memory user and the user id.
                            UmsAgent.bindUserInfo(MyApplication.getInstance(), false, String.valueOf(regitResp.getRegTime()), MyApplication.getInstance().getUser_2().getSex(), regitResp.getUserId() + "", 0);
                        }
                        else {
                            if (callBack != null) {
                                callBack.onFailure(url, null);
                            }
                        }
                    }
                    else {
                        if (callBack != null) {
                            callBack.onFailure(url, null);
                        }
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFailure(url, null);
                    }
                }

                // Every branch ends by returning the default callback result, whether or not the
                // caller was told of a failure.
                return super.onSuccess(url, response);
            }

            @Override
            public boolean onFailure(String url, HttpException e) {
                // The caller receives the network exception unchanged.
                if (callBack != null) {
                    callBack.onFailure(url, e);
                }
                return super.onFailure(url, e);
            }
        }, phone, params);
    }

    /**
     * 获取影片和语音数据
     */
    public static void getVideoAndVoice() {
        // 获取语音数据
        getAudios(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String url, Object response) {
                // Sent both when the templates come from cache, synchronously, and after a
                // successful fetch. A fetched response of another type sends nothing.
                Intent intent = new Intent();
                intent.setAction(ACTION_GETAUDIO_SUCESS);
                MyApplication.getInstance().sendBroadcast(intent);
                return super.onSuccess(url, response);
            }
        });

        // 获取影片数据
        getVedios(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String url, Object response) {
                // Listeners for ACTION_GETVIDEO_SUCESS learn through this broadcast that the video
                // templates are ready.
                Intent intent = new Intent();
                intent.setAction(ACTION_GETVIDEO_SUCESS);
                MyApplication.getInstance().sendBroadcast(intent);
                return super.onSuccess(url, response);
            }
        });
    }

    public static final String ACTION_GETAUDIO_SUCESS = "ACTION_GETAUDIO_SUCESS";

    /**
     * 获取语音数据
     */
    public static void getAudios(final DefaultCallBack callBack) {
        List<AudioBean> audios = MyApplication.getInstance().getAudios();
        // A null or empty cache triggers the request, and a non-empty one is returned without any
        // network call.
        if (audios == null || audios.isEmpty()) {
            NetworkDataApi.getVoiceTemplate(VoiceTemplateResponse.class, new DefaultCallBack() {
                @Override
                public boolean onSuccess(String url, Object response) {
                    // instanceof is false for null, so a null response skips the block and the
                    // caller is not called back.
                    if (response != null & response instanceof VoiceTemplateResponse) {
                        VoiceTemplateResponse templateResponse = (VoiceTemplateResponse) response;
                        List<AudioBean> audios = templateResponse.getAudios();
                        // The fetched list is cached even if it is null or empty, in which case
                        // the next call fetches again.
                        MyApplication.getInstance().setAudios(audios);
                        if (callBack != null) {
                            callBack.onSuccess("", audios);
                        }
                    }
                    return super.onSuccess(url, response);
                }

                @Override
                public boolean onFailure(String url, HttpException e) {
                    // This callback is called without a null check, unlike the success path.
                    callBack.onFailure(url, e);
                    return super.onFailure(url, e);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onSuccess("", audios);
            }
        }
    }

    /**
     * 获取影片数据
     */
    public static void getVedios(final DefaultCallBack callBack) {
        List<VedioBean> vedios = MyApplication.getInstance().getVedios();
        // Same caching rule as getAudios: only a null or empty cached list causes a request.
        if (vedios == null || vedios.isEmpty()) {
            NetworkDataApi.getVedioTemplate(VedioTemplateResponse.class, new DefaultCallBack() {
                @Override
                public boolean onSuccess(String url, Object response) {
                    if (response != null & response instanceof VedioTemplateResponse) {
                        VedioTemplateResponse templateResponse = (VedioTemplateResponse) response;
                        List<VedioBean> vedios = templateResponse.getVedios();
                        // Later callers receive this cached list directly instead of making a new
                        // request.
                        MyApplication.getInstance().setVedios(vedios);
                        if (callBack != null) {
                            callBack.onSuccess("", vedios);
                        }
                    }
                    return super.onSuccess(url, response);
                }

                @Override
                public boolean onFailure(String url, HttpException e) {
                    callBack.onFailure(url, e);
                    return super.onFailure(url, e);
                }
            });
        } else {
            if (callBack != null) {
                callBack.onSuccess("", vedios);
            }
        }
    }

    /**
     * 更新用户条件
     */
    public static void updateUserTerm(UserTermRequest request, DefaultCallBack back) {
        NetworkDataApi.updateUserTerm(request, back);
    }

    /**
     * 上传照片
     */
    public static void uploadPhotos(List<String> urls, NetWorkCallBack callBack) {
        NetworkDataApi.uploadPhotos(urls, callBack);
    }

    //标记最后的注册步骤
    public static void saveLastStep(int index) {
        // The key ends with the current user id, so each account on the device keeps its own step.
        SharePreferenceUtil.saveNum("USER_REGISTRE_STEP" + MyApplication.getInstance().getUser_2().getUserId(), index);
    }

    /**
     * 获取最后的注册步骤
     */
    public static int getLastStep() {
        User user = MyApplication.getInstance().getUser_2();
        // Stays -1 when there is no current user. Otherwise it is whatever getNum returns for that
        // user's key.
        int index = -1;
        if (user != null) {
            index = SharePreferenceUtil.getNum("USER_REGISTRE_STEP" + user.getUserId());
        }
        return index;
    }
}
