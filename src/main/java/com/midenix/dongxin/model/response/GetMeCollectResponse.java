/*
 * Adds the list of CollectView entries, under the name userViewList, to BaseResponse; it is null
 * until set.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.CollectView;

import java.util.List;

/**
 * Reply of /space/getMeCollect.dx.
 */
public class GetMeCollectResponse extends BaseResponse {
    private List<CollectView> userViewList;

    public List<CollectView> getUserViewList() {
        return userViewList;
    }

    public void setUserViewList(List<CollectView> userViewList) {
        this.userViewList = userViewList;
    }
}
