/*
 * Adds only a token string to BaseResponse; it is null until setToken is called.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/bgLogin.dx.
 */
public class BgLoginResponse extends BaseResponse {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
