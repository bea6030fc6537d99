/*
 * Shared by three gift-list calls: a pid string plus the list of Gift beans, both null until set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.Gift;

import java.util.List;

/**
 * Reply of /space/getGiftList.dx, /space/getGiftListV2.dx, /space/getWishGiftList.dx.
 */
public class GetGiftListResponse extends BaseResponse {
    /**
     * pid is kept as an opaque string and is not read anywhere in this class.
     */
    private String pid;
    private List<Gift> giftList;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }
}
