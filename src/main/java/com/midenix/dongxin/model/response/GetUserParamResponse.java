/*
 * Carries two independent lists, one of Subtitle entries and one of Interest entries, on top of
 * BaseResponse. Each list has its own getter and setter, and setting one leaves the other
 * untouched.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.dongxin.model.bean.Interest;
import com.midenix.dongxin.model.bean.Subtitle;

import java.util.List;

public class GetUserParamResponse extends BaseResponse{

    private List<Subtitle> subtitles;

    private List<Interest> interests;

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<Subtitle> subtitles) {
        this.subtitles = subtitles;
    }

    public List<Interest> getInterests() {
        return interests;
    }

    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }
}
