/*
 * Response holding a gift list and an integer bei, made Parcelable so it can be passed between
 * Android components. writeToParcel writes giftList and then bei, and the Parcel constructor reads
 * them back in that same order, so the two must stay in step. CREATOR rebuilds instances from a
 * Parcel, and each list element is rebuilt through OneGiftList.CREATOR.
 */
package com.midenix.dongxin.one.chat.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class OneGiftListResponse extends BaseResponse implements Parcelable {

    public int bei;
    public List<OneGiftList> giftList;

    public List<OneGiftList> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<OneGiftList> giftList) {
        this.giftList = giftList;
    }

    public int getBei() {
        return bei;
    }

    public void setBei(int bei) {
        this.bei = bei;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these two fields are written here; nothing inherited from BaseResponse goes into
        // the Parcel.
        dest.writeTypedList(this.giftList);
        dest.writeInt(this.bei);
    }

    public OneGiftListResponse() {
    }

    protected OneGiftListResponse(Parcel in) {
        this.giftList = in.createTypedArrayList(OneGiftList.CREATOR);
        this.bei = in.readInt();
    }

    public static final Creator<OneGiftListResponse> CREATOR = new Creator<OneGiftListResponse>() {
        @Override
        public OneGiftListResponse createFromParcel(Parcel source) {
            return new OneGiftListResponse(source);
        }

        @Override
        public OneGiftListResponse[] newArray(int size) {
            return new OneGiftListResponse[size];
        }
    };
}
