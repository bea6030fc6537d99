/*
 * Parcelable holder for a user id and an online value, so it can be passed inside a Bundle or
 * Intent.
 */
package com.midenix.dongxin.one.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class OneDetailBean implements Parcelable {

    public String id;
    public int online;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.online);
    }

    public OneDetailBean() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; the two methods must
     * change together or the values land in the wrong fields.
     */
    protected OneDetailBean(Parcel in) {
        this.id = in.readString();
        this.online = in.readInt();
    }

    public static final Parcelable.Creator<OneDetailBean> CREATOR = new Parcelable.Creator<OneDetailBean>() {
        @Override
        public OneDetailBean createFromParcel(Parcel source) {
            return new OneDetailBean(source);
        }

        @Override
        public OneDetailBean[] newArray(int size) {
            return new OneDetailBean[size];
        }
    };
}
