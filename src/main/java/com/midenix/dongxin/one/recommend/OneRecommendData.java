/*
 * Parcelable holder for a recommended profile's display fields. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order, because a Parcel is read back
 * sequentially. sex is written as a byte, 1 for true and 0 for false.
 */
package com.midenix.dongxin.one.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OneRecommendData implements Parcelable {

    public String imgUrl;
    public int state;
    public String tag;
    public String nick;
    public String address;
    public int age;
    public boolean sex;
    public List<String> pictures;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeInt(this.state);
        dest.writeString(this.tag);
        dest.writeString(this.nick);
        dest.writeString(this.address);
        dest.writeInt(this.age);
        // Parcel has no direct boolean write here, so the flag is stored as a byte and read back
        // as != 0.
        dest.writeByte(sex ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.pictures);
    }

    public OneRecommendData() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. Adding a field means changing
     * both methods in step.
     */
    protected OneRecommendData(Parcel in) {
        this.imgUrl = in.readString();
        this.state = in.readInt();
        this.tag = in.readString();
        this.nick = in.readString();
        this.address = in.readString();
        this.age = in.readInt();
        this.sex = in.readByte() != 0;
        this.pictures = in.createStringArrayList();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<OneRecommendData> CREATOR = new Parcelable.Creator<OneRecommendData>() {
        @Override
        public OneRecommendData createFromParcel(Parcel source) {
            return new OneRecommendData(source);
        }

        @Override
        public OneRecommendData[] newArray(int size) {
            return new OneRecommendData[size];
        }
    };
}
