/*
 * Holds one gift's data. It is Parcelable, so a list of gifts can travel in a Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order. The
 * select flag is UI state that the dialog sets and clears, and grid cells read it to draw the
 * highlight.
 */
package com.midenix.dongxin.one.chat.gift;

import android.os.Parcel;
import android.os.Parcelable;

public class OneGiftList implements Parcelable{

    public int SORT;
    public String giftImg;
    public String giftName;
    public int guid;
    public int hiGirlLimit;
    public int point;
    public int price;
    public int sex;
    public int status;
    public int type;
    public int vipPrice;
    public boolean select;
    public String lastWeekGift;
    public String thisWeekGift;
    public String showGiftImg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SORT);
        dest.writeString(this.giftImg);
        dest.writeString(this.giftName);
        dest.writeInt(this.guid);
        dest.writeInt(this.hiGirlLimit);
        dest.writeInt(this.point);
        dest.writeInt(this.price);
        dest.writeInt(this.sex);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.vipPrice);
        // The boolean is written as a byte, 1 or 0, and read back as non-zero.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastWeekGift);
        dest.writeString(this.thisWeekGift);
        dest.writeString(this.showGiftImg);
    }

    public OneGiftList() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so any new field must be added
     * in the same place in both.
     */
    protected OneGiftList(Parcel in) {
        this.SORT = in.readInt();
        this.giftImg = in.readString();
        this.giftName = in.readString();
        this.guid = in.readInt();
        this.hiGirlLimit = in.readInt();
        this.point = in.readInt();
        this.price = in.readInt();
        this.sex = in.readInt();
        this.status = in.readInt();
        this.type = in.readInt();
        this.vipPrice = in.readInt();
        this.select = in.readByte() != 0;
        this.lastWeekGift = in.readString();
        this.thisWeekGift = in.readString();
        this.showGiftImg = in.readString();
    }

    /**
     * Parcelable requires this CREATOR so the list can be rebuilt from a Parcel, as getParcelable
     * does.
     */
    public static final Creator<OneGiftList> CREATOR = new Creator<OneGiftList>() {
        @Override
        public OneGiftList createFromParcel(Parcel source) {
            return new OneGiftList(source);
        }

        @Override
        public OneGiftList[] newArray(int size) {
            return new OneGiftList[size];
        }
    };
}
