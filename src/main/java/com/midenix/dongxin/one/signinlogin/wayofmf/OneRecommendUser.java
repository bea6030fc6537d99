/*
 * Holds one recommended user and lets lists of them travel between activities as intent extras
 * through Android's Parcelable mechanism.
 */
package com.midenix.dongxin.one.signinlogin.wayofmf;

import android.os.Parcel;
import android.os.Parcelable;

public class OneRecommendUser implements Parcelable {
    
    public String userId;
    public String nickName;
    public int sex;
    public int age;
    public String userIcon;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in exactly the order the Parcel constructor reads them, so a new field
        // has to be added at the same position on both sides.
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.userIcon);
    }
    
    /**
     * Needed for plain construction, since a second constructor is declared.
     */
    public OneRecommendUser() {
    }
    
    protected OneRecommendUser(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.userIcon = in.readString();
    }
    
    /**
     * Used by the platform to rebuild instances, for example when getParcelableArrayListExtra
     * reads the people list.
     */
    public static final Parcelable.Creator<OneRecommendUser> CREATOR = new Parcelable.Creator<OneRecommendUser>() {
        @Override
        public final OneRecommendUser createFromParcel(Parcel source) {
            return new OneRecommendUser(source);
        }
        
        @Override
        public final OneRecommendUser[] newArray(int size) {
            return new OneRecommendUser[size];
        }
    };
}
