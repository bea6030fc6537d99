/*
 * Holds only an option's name and makes it Parcelable, so options can be written into a Parcel and
 * rebuilt on the other side through CREATOR.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of the personal data lists, such as an interest.
 */
public class GetPersonalDataOptionsBean implements Parcelable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GetPersonalDataOptionsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only name is parcelled, and the private constructor reads it back; a new field must be
        // added to both, in the same position.
        dest.writeString(name);
    }

    private GetPersonalDataOptionsBean(Parcel in) {
        name = in.readString();
    }

    public static final Parcelable.Creator<GetPersonalDataOptionsBean> CREATOR = new Parcelable.Creator<GetPersonalDataOptionsBean>() {
        @Override
        public GetPersonalDataOptionsBean createFromParcel(Parcel source) {
            return new GetPersonalDataOptionsBean(source);
        }

        @Override
        public GetPersonalDataOptionsBean[] newArray(int size) {
            return new GetPersonalDataOptionsBean[size];
        }
    };
}
