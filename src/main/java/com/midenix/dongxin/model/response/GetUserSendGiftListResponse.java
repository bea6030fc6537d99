/*
 * Holds a list of UserSendGiftView entries in a BaseResponse subclass. Unlike the received-gift
 * response, it carries no count, only the list reference.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserSendGiftView;

import java.util.List;

public class GetUserSendGiftListResponse extends BaseResponse {
    private List<UserSendGiftView> userSendGiftViewList;

    public List<UserSendGiftView> getUserSendGiftViewList() {
        return userSendGiftViewList;
    }

    public void setUserSendGiftViewList(List<UserSendGiftView> userSendGiftViewList) {
        this.userSendGiftViewList = userSendGiftViewList;
    }
}
