/*
 * Parcelable record of a name, a nullable integer id and a voice string. writeToParcel writes the
 * three fields in the same order that the Parcel constructor reads them back, and CREATOR lets
 * Android rebuild instances from a Parcel.
 */
package com.midenix.dongxin.one.myspace.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class OneAuth implements Parcelable {
    public String name;
    public Integer id;
    public String voice;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeValue(this.id);
        dest.writeString(this.voice);
    }

    public OneAuth() {
    }

    protected OneAuth(Parcel in) {
        this.name = in.readString();
        // readValue pairs with writeValue, so a null id survives the round trip. Reordering either
        // side would shift every later field.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.voice = in.readString();
    }

    public static final Parcelable.Creator<OneAuth> CREATOR = new Parcelable.Creator<OneAuth>() {
        @Override
        public OneAuth createFromParcel(Parcel source) {
            return new OneAuth(source);
        }

        @Override
        public OneAuth[] newArray(int size) {
            return new OneAuth[size];
        }
    };
}
