/*
 * One comment label: shown as a checkbox in the evaluation dialog and nested, through CREATOR, in
 * the evaluation and voice parcelables.
 */
package com.midenix.dongxin.one.conversation;

import android.os.Parcel;
import android.os.Parcelable;

public class OneLabel implements Parcelable {
    /**
     * Stored as each checkbox's tag and sent among the selected label IDs when a comment is saved.
     */
    public int labelId;
    public String labelName;
    /** 评论标签显示顺序 */
    public int sort;
    /** 此标签累计打分叠加数量 */
    public int total;

    public OneLabel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.labelId);
        dest.writeString(this.labelName);
        dest.writeInt(this.sort);
        dest.writeInt(this.total);
    }

    /**
     * Reads labelId, labelName, sort and total in exactly the order writeToParcel writes them.
     */
    protected OneLabel(Parcel in) {
        this.labelId = in.readInt();
        this.labelName = in.readString();
        this.sort = in.readInt();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<OneLabel> CREATOR = new Parcelable.Creator<OneLabel>() {
        @Override
        public OneLabel createFromParcel(Parcel source) {
            return new OneLabel(source);
        }

        @Override
        public OneLabel[] newArray(int size) {
            return new OneLabel[size];
        }
    };
}
