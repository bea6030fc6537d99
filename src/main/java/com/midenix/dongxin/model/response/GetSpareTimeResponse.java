/*
 * Adds a long spareTime and an int showType to BaseResponse. Both fields are package-private, so
 * classes in this package can reach them without going through the accessors.
 */
package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetSpareTimeResponse extends BaseResponse {
    long spareTime;
    int showType;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getSpareTime() {
        return spareTime;
    }

    public void setSpareTime(long spareTime) {
        this.spareTime = spareTime;
    }
}
