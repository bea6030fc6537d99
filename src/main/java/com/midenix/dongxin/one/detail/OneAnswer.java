/*
 * Holds one answer option of a question as public fields and carries it between Android components
 * through a Parcel, with CREATOR rebuilding each instance through the protected Parcel
 * constructor.
 */
package com.midenix.dongxin.one.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 答案
 *
 * @see OneAnswerInteraction
 */
public class OneAnswer implements Parcelable {
    public int answerCount;
    /**
     * whether selected by user
     */
    public int checked;
    public int id;
    public String name;
    /**
     * Marked on the client once the user's own answer is found; not parcelled, so it comes back
     * false after unparcelling.
     */
    public boolean isCheck;

    @Override
    public String toString() {
        return "OneAnswer{" +
                "anserCount=" + answerCount +
                ", checked=" + checked +
                ", id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are read back by position, so this write order must match the read order in the
        // Parcel constructor; adding or reordering a field on one side only shifts every later
        // value.
        dest.writeInt(this.answerCount);
        dest.writeInt(this.checked);
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public OneAnswer() {
    }

    protected OneAnswer(Parcel in) {
        this.answerCount = in.readInt();
        this.checked = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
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
