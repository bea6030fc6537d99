/*
 * Holds an int photo state and a list of PhotosBean records. Only the nested bean implements
 * Parcelable, so single photos can travel through an Android Parcel while the outer response
 * cannot. The bean's parcel constructor reads its fields in exactly the order writeToParcel writes
 * them: five strings, then a long, then an int.
 */
package com.midenix.dongxin.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Reply of /user/getPhotosV2.dx, /user/getPrivatePhotos.dx.
 */
public class OneGetUserPhotosResponse extends BaseResponse {
    private int myPhotosState;
    private List<PhotosBean> photos;

    public int getMyPhotosState() {
        return myPhotosState;
    }

    public void setMyPhotosState(int myPhotosState) {
        this.myPhotosState = myPhotosState;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    /**
     * Each bean holds two image paths, a full one and a small one, plus an id, an owner id, a
     * description, a long createTime and an int isFree flag.
     */
    public static class PhotosBean implements Parcelable {
        private String _id;
        private String userId;
        private String imagePath;
        private String smallImagePath;
        private String desc;
        private long createTime;
        private int isFree;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getSmallImagePath() {
            return smallImagePath;
        }

        public void setSmallImagePath(String smallImagePath) {
            this.smallImagePath = smallImagePath;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public PhotosBean() {
        }

        /**
         * Reads back what writeToParcel wrote, field for field in the same order. Reordering only
         * one side shifts every later read; for example, the int isFree would then be read where
         * the long createTime is expected.
         */
        protected PhotosBean(Parcel in) {
            this._id = in.readString();
            this.userId = in.readString();
            this.imagePath = in.readString();
            this.smallImagePath = in.readString();
            this.desc = in.readString();
            this.createTime = in.readLong();
            this.isFree = in.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and numbers, with no file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel strings may be null, so a bean with unset paths survives the round trip as
            // nulls.
            dest.writeString(this._id);
            dest.writeString(this.userId);
            dest.writeString(this.imagePath);
            dest.writeString(this.smallImagePath);
            dest.writeString(this.desc);
            dest.writeLong(this.createTime);
            dest.writeInt(this.isFree);
        }

        /**
         * Android's Parcelable contract needs this static CREATOR to rebuild beans; newArray only
         * allocates an array of the given size, filled with nulls.
         */
        public static final Creator<PhotosBean> CREATOR = new Creator<PhotosBean>() {
            @Override
            public PhotosBean createFromParcel(Parcel source) {
                return new PhotosBean(source);
            }

            @Override
            public PhotosBean[] newArray(int size) {
                return new PhotosBean[size];
            }
        };
    }
}
