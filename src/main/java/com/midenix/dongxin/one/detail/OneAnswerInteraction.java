/*
 * Holds one question with the user id, creation time and list of answer options, and carries it
 * between Android components through a Parcel. CREATOR rebuilds an instance by reading the fields
 * back in the same order writeToParcel wrote them, ending with the nested OneAnswer list.
 */
package com.midenix.dongxin.one.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目及其答案列表
 *
 * @see OneAnswer
 */
public class OneAnswerInteraction implements Parcelable {
    public int id;
    public long createTime;
    public String name;
    public int qid;
    public String userId;
    public List<OneAnswer> answerList;

    @Override
    public String toString() {
        return "OneAnswerInteraction{" +
                "_id='" + id + '\'' +
                ", createTime=" + createTime +
                ", name='" + name + '\'' +
                ", qid=" + qid +
                ", userId='" + userId + '\'' +
                ", answerList=" + answerList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        dest.writeString(this.name);
        dest.writeInt(this.qid);
        dest.writeString(this.userId);
        // The list goes last and is read last in the Parcel constructor; each OneAnswer element is
        // written through its own Parcelable methods.
        dest.writeList(this.answerList);
    }

    public OneAnswerInteraction() {
    }

    protected OneAnswerInteraction(Parcel in) {
        this.id = in.readInt();
        this.createTime = in.readLong();
        this.name = in.readString();
        this.qid = in.readInt();
        this.userId = in.readString();
        // readList appends into the list it is given instead of returning one, so an empty list
        // has to exist first.
        this.answerList = new ArrayList<OneAnswer>();
        // OneAnswer's class loader lets the parcel find OneAnswer's CREATOR when it rebuilds each
        // element.
        in.readList(this.answerList, OneAnswer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OneAnswerInteraction> CREATOR = new Parcelable.Creator<OneAnswerInteraction>() {
        @Override
        public OneAnswerInteraction createFromParcel(Parcel source) {
            return new OneAnswerInteraction(source);
        }

        @Override
        public OneAnswerInteraction[] newArray(int size) {
            return new OneAnswerInteraction[size];
        }
    };
}
