/*
 * Adds the user's interest-tool settings to BaseResponse as a list of MyInterestsBean; the list is
 * null until set, and the getter returns the stored list itself.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.MyInterestsBean;

import java.util.List;

/**
 * Reply of /tool/getMyInterestToolSettings.dx.
 */
public class GetMyInterestToolSettingsResponse extends BaseResponse {
    private List<MyInterestsBean> interests;

    public List<MyInterestsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<MyInterestsBean> interests) {
        this.interests = interests;
    }
}
