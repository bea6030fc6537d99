/*
 * A parcelable answer choice made of an id, a display name and the number of people who picked it.
 * Only those three fields cross a Parcel, so isCheck always comes back false on an unparcelled
 * copy.
 */
package com.midenix.dongxin.one.interaction;

import android.os.Parcel;
import android.os.Parcelable;

public class OneAnswer implements Parcelable{

    public int id;
    public String name;
    public int answerCount;

    /**
     * UI selection flag that writeToParcel does not write, so it resets after parceling.
     */
    public boolean isCheck;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below, or the
        // fields will be misassigned.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.answerCount);
    }

    public OneAnswer() {
    }

    protected OneAnswer(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.answerCount = in.readInt();
    }

    public static final Parcelable.Creator<OneAnswer> CREATOR = new Parcelable.Creator<OneAnswer>() {
        @Override
        public OneAnswer createFromParcel(Parcel source) {
            return new OneAnswer(source);
        }

        @Override
        public OneAnswer[] newArray(int size) {
            return new OneAnswer[size];
        }
    };
}
