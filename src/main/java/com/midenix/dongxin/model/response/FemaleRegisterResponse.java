/*
 * Carries the outcome of a registration: the new user's id and token, two times, and a nested user
 * summary. All fields are plain holders with no checks.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /female/user/register.dx.
 */
public class FemaleRegisterResponse extends BaseResponse {
    private long userId;
    private String token;
    /**
     * loginTime and regTime are longs with no unit fixed in this class; both default to 0.
     */
    private long loginTime;
    private long regTime;
    /**
     * Null until set, so check it for null before reading nickName or sex through it.
     */
    private UserInfoBean userInfo;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Static, so it can be created without an enclosing FemaleRegisterResponse; sex is an int code
     * whose values are not defined here.
     */
    public static class UserInfoBean {
        private String nickName;
        private int sex;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
