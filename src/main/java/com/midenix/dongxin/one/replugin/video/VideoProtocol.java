package com.midenix.dongxin.one.replugin.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable set of call parameters: channel, both users, page state, genders, coins and vip
 * level.
 */
public class VideoProtocol implements Parcelable {

    /**
     * channel
     */
    public String mChannelID;

    /**
     * my id
     */
    public String mUserID;

    /**
     * other user id
     */
    public String otherUserID;

    /**
     * other user nickname
     */
    public String otherNickName;

    /**
     * other user icon
     */
    public String otherIcon;

    /**
     * page state
     */
    public int pageState;

    /**
     * mine gender
     */
    public int mySex;

    /**
     * coins
     */
    public int coin;

    /**
     * other gender
     */
    public int otherSex;

    /**
     * vip level
     */
    public int vipLevel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mChannelID);
        dest.writeString(this.mUserID);
        dest.writeString(this.otherUserID);
        dest.writeString(this.otherNickName);
        dest.writeString(this.otherIcon);
        dest.writeInt(this.pageState);
        dest.writeInt(this.mySex);
        dest.writeInt(this.coin);
        dest.writeInt(this.otherSex);
        dest.writeInt(this.vipLevel);
    }

    public VideoProtocol() {
    }

    /**
     * Mirrors writeToParcel order: mChannelID, mUserID, otherUserID, otherNickName, otherIcon,
     * then pageState, mySex, coin, otherSex, vipLevel.
     */
    protected VideoProtocol(Parcel in) {
        this.mChannelID = in.readString();
        this.mUserID = in.readString();
        this.otherUserID = in.readString();
        this.otherNickName = in.readString();
        this.otherIcon = in.readString();
        this.pageState = in.readInt();
        this.mySex = in.readInt();
        this.coin = in.readInt();
        this.otherSex = in.readInt();
        this.vipLevel = in.readInt();
    }

    public static final Creator<VideoProtocol> CREATOR = new Creator<VideoProtocol>() {
        @Override
        public VideoProtocol createFromParcel(Parcel source) {
            return new VideoProtocol(source);
        }

        @Override
        public VideoProtocol[] newArray(int size) {
            return new VideoProtocol[size];
        }
    };
}
