/*
 * Profile of another user as shown in lists. Its public fields are filled when responses are
 * parsed, and it is Parcelable so it can be passed between Android components. writeToParcel and
 * the Parcel constructor handle the same fields in the same order, which is what lets a parcel
 * round-trip. Adding or moving a field means changing both in step.
 */
package com.midenix.dongxin.one.city;

import android.os.Parcel;
import android.os.Parcelable;

import com.midenix.dongxin.one.myspace.editinfo.OneInterest;

import java.util.ArrayList;

public class OneUser implements Parcelable {

    public OneUser() {

    }

    public long activeTime;
    public String activeTimeString;
    public int age;

    public String education;

    public boolean isCollect;
    public boolean isSayHi;
    public String msgPrivilege;
    public String nickName;
    public String recommend;
    public int sex;
    public String city;
    public String sign;
    public int songLidf;
    public String userGEO;
    public String userIcon;
    public String userId;
    public int videoCertifyState;
    public int weixinStatus;
    public int isOnline;
    public ArrayList<OneInterest> interest;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.activeTime);
        dest.writeString(this.activeTimeString);
        dest.writeInt(this.age);
        dest.writeString(this.education);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and is read back as true
        // for any nonzero byte.
        dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSayHi ? (byte) 1 : (byte) 0);
        dest.writeString(this.msgPrivilege);
        dest.writeString(this.nickName);
        dest.writeString(this.recommend);
        dest.writeInt(this.sex);
        dest.writeString(this.city);
        dest.writeString(this.sign);
        dest.writeInt(this.songLidf);
        dest.writeString(this.userGEO);
        dest.writeString(this.userIcon);
        dest.writeString(this.userId);
        dest.writeInt(this.videoCertifyState);
        dest.writeInt(this.weixinStatus);
        dest.writeInt(this.isOnline);
        // The interest list is written as a typed list of OneInterest and may be null; it must
        // stay last to match createTypedArrayList in the constructor.
        dest.writeTypedList(this.interest);
    }

    protected OneUser(Parcel in) {
        this.activeTime = in.readLong();
        this.activeTimeString = in.readString();
        this.age = in.readInt();
        this.education = in.readString();
        this.isCollect = in.readByte() != 0;
        this.isSayHi = in.readByte() != 0;
        this.msgPrivilege = in.readString();
        this.nickName = in.readString();
        this.recommend = in.readString();
        this.sex = in.readInt();
        this.city = in.readString();
        this.sign = in.readString();
        this.songLidf = in.readInt();
        this.userGEO = in.readString();
        this.userIcon = in.readString();
        this.userId = in.readString();
        this.videoCertifyState = in.readInt();
        this.weixinStatus = in.readInt();
        this.isOnline = in.readInt();
        // Rebuilds the interest list with OneInterest.CREATOR; a null list written earlier reads
        // back as null.
        this.interest = in.createTypedArrayList(OneInterest.CREATOR);
    }

    /**
     * Lets the platform recreate OneUser objects and arrays from a parcel, as Parcelable requires.
     */
    public static final Creator<OneUser> CREATOR = new Creator<OneUser>() {
        @Override
        public OneUser createFromParcel(Parcel source) {
            return new OneUser(source);
        }

        @Override
        public OneUser[] newArray(int size) {
            return new OneUser[size];
        }
    };
}
