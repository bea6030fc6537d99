/*
 * Wraps a list of UserSubtitle entries in a BaseResponse subclass. The setter stores the given
 * reference and the getter returns it as is.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.UserSubtitle;

import java.util.List;

public class GetUserSubtitleResponse extends BaseResponse{
    private List<UserSubtitle> subtitleList;

    public List<UserSubtitle> getSubtitleList() {
        return subtitleList;
    }

    public void setSubtitleList(List<UserSubtitle> subtitleList) {
        this.subtitleList = subtitleList;
    }
}
