/*
 * A parcelable interaction topic with an id, a name, an image URL, an answer count and its answer
 * list. It is passed whole between screens as an Intent extra. The list elements are the OneAnswer
 * type imported from the detail package and are parcelled through that type's CREATOR.
 */
package com.midenix.dongxin.one.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.midenix.dongxin.one.detail.OneAnswer;

import java.util.ArrayList;

public class OneInteraction implements Parcelable{
    public int id;
    public String name;
    public String imgUrl;
    public int answerCount;
    public ArrayList<OneAnswer>answerList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.answerCount);
        // writeTypedList and createTypedArrayList are a matched pair, so a null answerList is
        // restored as null and a list keeps its element order.
        dest.writeTypedList(this.answerList);
    }

    public OneInteraction() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected OneInteraction(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.imgUrl = in.readString();
        this.answerCount = in.readInt();
        this.answerList = in.createTypedArrayList(OneAnswer.CREATOR);
    }

    public static final Parcelable.Creator<OneInteraction> CREATOR = new Parcelable.Creator<OneInteraction>() {
        @Override
        public OneInteraction createFromParcel(Parcel source) {
            return new OneInteraction(source);
        }

        @Override
        public OneInteraction[] newArray(int size) {
            return new OneInteraction[size];
        }
    };
}
