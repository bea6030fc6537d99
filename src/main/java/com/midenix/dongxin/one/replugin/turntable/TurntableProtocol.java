/*
 * Parcelable launch argument for the turntable screens, carrying VoiceProtocol's fields plus a
 * nickname and an icon.
 */
package com.midenix.dongxin.one.replugin.turntable;

import android.os.Parcel;
import android.os.Parcelable;

import com.midenix.dongxin.one.replugin.voice.VoiceProtocol;

public class TurntableProtocol extends VoiceProtocol {

    public String mIcon;
    public String mNickName;


    public TurntableProtocol() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's fields, as nickname then icon. The Parcel constructor must
        // read them in exactly this order, or the two strings swap.
        dest.writeString(this.mNickName);
        dest.writeString(this.mIcon);
    }

    protected TurntableProtocol(Parcel in) {
        super(in);
        this.mNickName = in.readString();
        this.mIcon = in.readString();
    }

    /**
     * Lets the plugin activity rebuild the object from the "protocol" bundle extra.
     */
    public static final Parcelable.Creator<TurntableProtocol> CREATOR = new Parcelable.Creator<TurntableProtocol>() {
        @Override
        public TurntableProtocol createFromParcel(Parcel source) {
            return new TurntableProtocol(source);
        }

        @Override
        public TurntableProtocol[] newArray(int size) {
            return new TurntableProtocol[size];
        }
    };
}
