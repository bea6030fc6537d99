/*
 * Wraps one UserTerm object in a BaseResponse subclass, read and replaced through plain accessors,
 * and null until set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserTerm;

public class GetUserTermResponse extends BaseResponse{

    private UserTerm userTerm;

    public UserTerm getUserTerm() {
        return userTerm;
    }

    public void setUserTerm(UserTerm userTerm) {
        this.userTerm = userTerm;
    }
}
