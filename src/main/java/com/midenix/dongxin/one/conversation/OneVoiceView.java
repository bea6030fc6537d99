/*
 * Parcelable summary of a user's calls: labels, score, call count, a call ratio kept as text, and
 * int flags for online state and call availability. The Parcel constructor must read the fields in
 * the same order writeToParcel writes them.
 */
package com.midenix.dongxin.one.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OneVoiceView implements Parcelable {

    public List<OneLabel> labelList;
    /** 评价分数 */
    public float score;
    /** 总通话次数 */
    public int callCount;
    /** 通话比 */
    public String callScale;
    /** 是否在线 */
    public int online;
    /** 此刻是否能通话 */
    public int callStatus;

    public OneVoiceView() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The label list is written first, so the constructor rebuilds it through OneLabel.CREATOR
        // before it reads the score.
        dest.writeTypedList(this.labelList);
        dest.writeFloat(this.score);
        dest.writeInt(this.callCount);
        dest.writeString(this.callScale);
        dest.writeInt(this.online);
        dest.writeInt(this.callStatus);
    }

    protected OneVoiceView(Parcel in) {
        // A list written as null comes back as null here, not as an empty list.
        this.labelList = in.createTypedArrayList(OneLabel.CREATOR);
        this.score = in.readFloat();
        this.callCount = in.readInt();
        // callScale travels as a String, so whatever format the server sent is kept unchanged.
        this.callScale = in.readString();
        this.online = in.readInt();
        this.callStatus = in.readInt();
    }

    public static final Parcelable.Creator<OneVoiceView> CREATOR = new Parcelable.Creator<OneVoiceView>() {
        @Override
        public OneVoiceView createFromParcel(Parcel source) {
            return new OneVoiceView(source);
        }

        @Override
        public OneVoiceView[] newArray(int size) {
            return new OneVoiceView[size];
        }
    };
}
