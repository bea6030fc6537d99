package com.midenix.dongxin.one.replugin.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable user entry passed to the recommend dialog.
 */
public class OneVideoRecommendUser implements Parcelable {

    public String userId;

    public String nickName;

    public String userIcon;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, or fields read back shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.userIcon);
    }

    public OneVideoRecommendUser() {
    }

    /**
     * Reads in the same order writeToParcel writes: userId, nickName, userIcon.
     */
    protected OneVideoRecommendUser(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.userIcon = in.readString();
    }

    public static final Parcelable.Creator<OneVideoRecommendUser> CREATOR = new Parcelable.Creator<OneVideoRecommendUser>() {
        @Override
        public OneVideoRecommendUser createFromParcel(Parcel source) {
            return new OneVideoRecommendUser(source);
        }

        @Override
        public OneVideoRecommendUser[] newArray(int size) {
            return new OneVideoRecommendUser[size];
        }
    };
}
