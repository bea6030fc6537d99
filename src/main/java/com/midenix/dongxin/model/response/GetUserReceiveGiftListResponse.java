/*
 * Pairs a list of UserReceiveGiftView entries with an int giftNum on top of BaseResponse. giftNum
 * is stored separately and is not derived from the list, so it can differ from the list's size.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserReceiveGiftView;

import java.util.List;

public class GetUserReceiveGiftListResponse extends BaseResponse {
    private List<UserReceiveGiftView> userReceiveGiftViewList;
    private int  giftNum;

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public List<UserReceiveGiftView> getUserReceiveGiftViewList() {
        return userReceiveGiftViewList;
    }

    public void setUserReceiveGiftViewList(List<UserReceiveGiftView> userReceiveGiftViewList) {
        this.userReceiveGiftViewList = userReceiveGiftViewList;
    }

}
