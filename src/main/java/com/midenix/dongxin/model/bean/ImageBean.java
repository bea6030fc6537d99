/*
 * Holds a photo's id, its note id, the large image url and a praise flag, and makes them
 * Parcelable through writeToParcel, the private Parcel constructor and CREATOR.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of a user or of a note. praiseLocal marks a praise given on this device.
 */
public class ImageBean implements Parcelable {

    private String photoId;
    private String notesId;
    private String bigPhotoUrl;
    private boolean praiseLocal;

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }

    public String getBigPhotoUrl() {
        return bigPhotoUrl;
    }

    public void setBigPhotoUrl(String bigPhotoUrl) {
        this.bigPhotoUrl = bigPhotoUrl;
    }

    public boolean isPraiseLocal() {
        return praiseLocal;
    }

    public void setPraiseLocal(boolean praiseLocal) {
        this.praiseLocal = praiseLocal;
    }

    public ImageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the private ImageBean(Parcel) constructor: three strings, then the
        // flag.
        dest.writeString(photoId);
        dest.writeString(notesId);
        dest.writeString(bigPhotoUrl);
        // true goes out as 1 and false as 0; the reader turns 1 back into true and any other value
        // into false.
        dest.writeInt(praiseLocal ? 1 : 0);
    }

    private ImageBean(Parcel in) {
        photoId = in.readString();
        notesId = in.readString();
        bigPhotoUrl = in.readString();
        praiseLocal = in.readInt() == 1;
    }

    /**
     * Android reads this public static CREATOR field by name to rebuild an ImageBean from a
     * Parcel.
     */
    public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
