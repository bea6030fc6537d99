/*
 * Parcelable bundle of call setup data: the channel, the own and other user's ids, the other
 * user's name and icon, page state, sex and coin. VoiceUtil passes it to the voice chat activity
 * under the "protocol" key.
 */
package com.midenix.dongxin.one.replugin.voice;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceProtocol  implements Parcelable {

    public String mChannelID;

    public String mUserID;

    public String otherUserID;

    public String otherNickName;

    public String otherIcon;

    public int pageState;

    /**
     * Set by VoiceUtil.startVoiceChat to 0 for a man and 1 otherwise.
     */
    public int sex;

    public int coin;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back exactly, so a
        // new field must go into both methods at the same position.
        dest.writeString(mChannelID);
        dest.writeString(mUserID);
        dest.writeString(otherUserID);
        dest.writeString(otherNickName);
        dest.writeString(otherIcon);
        dest.writeInt(pageState);
        dest.writeInt(sex);
        dest.writeInt(coin);
    }

    public VoiceProtocol (){

    }

    protected VoiceProtocol(Parcel in) {
        mChannelID = in.readString();
        mUserID = in.readString();
        otherUserID = in.readString();
        otherNickName = in.readString();
        otherIcon = in.readString();
        pageState = in.readInt();
        sex = in.readInt();
        coin = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VoiceProtocol> CREATOR = new Creator<VoiceProtocol>() {
        public VoiceProtocol createFromParcel(Parcel in) {
            return new VoiceProtocol(in);
        }

        public VoiceProtocol[] newArray(int size) {
            return new VoiceProtocol[size];
        }
    };

}
