/*
 * Carries the other party's avatar, nickname, time, count and IDs plus their label list into the
 * evaluation dialog through its arguments. The object travels as a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, with the label list last.
 */
package com.midenix.dongxin.one.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OneEvaluateBean implements Parcelable {

    public String   userIcon;
    public String   nickName;
    public String   time;
    public int      count;
    public String   userId;
    /**
     * Sent unchanged as fromUserId when a comment is saved, while userId becomes byUserId.
     */
    public String   fromId;
    public List<OneLabel> lableLists;

    public OneEvaluateBean() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userIcon);
        dest.writeString(this.nickName);
        dest.writeString(this.time);
        dest.writeInt(this.count);
        dest.writeString(this.userId);
        dest.writeString(this.fromId);
        // A null list is written as a marker, and createTypedArrayList then gives back null rather
        // than an empty list.
        dest.writeTypedList(this.lableLists);
    }

    protected OneEvaluateBean(Parcel in) {
        this.userIcon = in.readString();
        this.nickName = in.readString();
        this.time = in.readString();
        this.count = in.readInt();
        this.userId = in.readString();
        this.fromId = in.readString();
        // Rebuilds each label through OneLabel.CREATOR. Reordering reads here or writes above
        // would shift every later value.
        this.lableLists = in.createTypedArrayList(OneLabel.CREATOR);
    }

    public static final Parcelable.Creator<OneEvaluateBean> CREATOR = new Parcelable.Creator<OneEvaluateBean>() {
        @Override
        public OneEvaluateBean createFromParcel(Parcel source) {
            return new OneEvaluateBean(source);
        }

        @Override
        public OneEvaluateBean[] newArray(int size) {
            return new OneEvaluateBean[size];
        }
    };
}
