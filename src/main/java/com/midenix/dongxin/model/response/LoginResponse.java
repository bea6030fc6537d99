/*
 * Holds the session data from a login: user id, token, password, a socketServer string, a
 * rongToken, three long timestamps, status fields and the full UserInfo. Every field has a getter
 * and setter except open, which callers read and write directly. Unset numbers read 0 and unset
 * references read null.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.bean.UserInfo;
import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/loginV3.dx, /user/thirdPartyLogin.dx.
 */
public class LoginResponse extends BaseResponse {
    private String userId;
    private String token;
    /**
     * The password is stored and returned exactly as given; nothing here alters or clears it.
     */
    private String password;
    private String socketServer;
    private String rongToken;
    /**
     * currentTime, loginTime and regTime are longs, and no unit is fixed here.
     */
    private long currentTime;
    private long loginTime;
    private long regTime;
    private int useStatus;
    /**
     * regStep is a String while useStatus and isFirst are ints, so callers must compare regStep as
     * text.
     */
    private String regStep;
    private int isFirst;
    private String msg;
    private UserInfo userInfo;
    /**
     * open has no accessors, is read and written as a public field, and defaults to false.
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public String getRegStep() {
        return regStep;
    }

    public void setRegStep(String regStep) {
        this.regStep = regStep;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
