/*
 * Interest entry with a numeric id and a name that can be written to and read back from an Android
 * Parcel.
 */
package com.midenix.dongxin.one.myspace.editinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class OneInterest implements Parcelable {
    public int id;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public OneInterest() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, id then name; changing one order
     * without the other would mix up the fields.
     */
    protected OneInterest(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<OneInterest> CREATOR = new Parcelable.Creator<OneInterest>() {
        @Override
        public OneInterest createFromParcel(Parcel source) {
            return new OneInterest(source);
        }

        @Override
        public OneInterest[] newArray(int size) {
            return new OneInterest[size];
        }
    };
}
