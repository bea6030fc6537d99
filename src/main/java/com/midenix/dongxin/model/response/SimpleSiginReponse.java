/*
 * Holds the session data returned on sign-up or validation: user id, token, pass, socketServer,
 * rongToken, three long timestamps, an int giveBei and a UserInfo. It mirrors LoginResponse but
 * names the credential pass instead of password, adds giveBei, and lacks useStatus, regStep,
 * isFirst and msg. Because the two classes share no type beyond BaseResponse, code that handles
 * both replies must read each separately.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.bean.UserInfo;
import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/registerV3.dx, /user/registerV4.dx, /user/registerSC.dx, /user/register.dx, /user/validateWhenMobileLogin.dx.
 */
public class SimpleSiginReponse extends BaseResponse {
    private String userId;
    private String token;
    private String pass;
    private String socketServer;
    private String rongToken;
    /**
     * currentTime, loginTime and regTime are longs, and no unit is fixed here.
     */
    private long currentTime;
    private long loginTime;
    private long regTime;
    private int giveBei;
    /**
     * userInfo is null if the reply omits it, so callers must check it before reading profile
     * data.
     */
    private UserInfo userInfo;
    /**
     * As in LoginResponse, open is a public field with no accessors and reads false unless
     * assigned.
     */
    public boolean open;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getSocketServer() {
        return socketServer;
    }

    public void setSocketServer(String socketServer) {
        this.socketServer = socketServer;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public int getGiveBei() {
        return giveBei;
    }

    public void setGiveBei(int giveBei) {
        this.giveBei = giveBei;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
