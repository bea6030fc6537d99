/*
 * Carries an int province id, an int city id and a nickname. Unlike most replies, it implements
 * Parcelable, so the whole response can be handed through an Android Parcel. writeToParcel writes
 * the two ints and then the string, and the protected constructor reads them back in that same
 * order.
 */
package com.midenix.dongxin.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /user/step0.dx: the suggested area and nickname for a new account.
 */
public class Step0Reponse extends BaseResponse implements Parcelable {
    private int provinceId;
    private int cityId;
    private String nickName;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Step0Reponse() {
    }

    /**
     * Only these three fields cross the parcel; the rebuilt copy gets whatever BaseResponse's
     * no-arg constructor sets for anything it holds. Swapping the two readInt calls would silently
     * put the city id into provinceId.
     */
    protected Step0Reponse(Parcel in) {
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
        this.nickName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and a string are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
        dest.writeString(this.nickName);
    }

    /**
     * Android looks up this static field to unmarshal the type; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<Step0Reponse> CREATOR = new Creator<Step0Reponse>() {
        @Override
        public Step0Reponse createFromParcel(Parcel source) {
            return new Step0Reponse(source);
        }

        @Override
        public Step0Reponse[] newArray(int size) {
            return new Step0Reponse[size];
        }
    };
}
