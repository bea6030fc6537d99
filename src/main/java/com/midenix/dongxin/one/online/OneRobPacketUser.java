/*
 * Parcelable profile of a user whose red packet was grabbed; OneRobPacketDialog receives it
 * through its arguments.
 */
package com.midenix.dongxin.one.online;

import android.os.Parcel;
import android.os.Parcelable;

public class OneRobPacketUser implements Parcelable {
  public String id;
  public String userId;
  public String nickName;
  public String userIcon;
  public int age;
  public String provinceName;
  public String cityName;

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Fields are written in a fixed order: four strings, the age int, then two strings. The Parcel
   * constructor must read them back in exactly this order, so adding or moving a field means
   * changing both.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.userId);
    dest.writeString(this.nickName);
    dest.writeString(this.userIcon);
    dest.writeInt(this.age);
    dest.writeString(this.provinceName);
    dest.writeString(this.cityName);
  }

  public OneRobPacketUser() {
  }

  protected OneRobPacketUser(Parcel in) {
    this.id = in.readString();
    this.userId = in.readString();
    this.nickName = in.readString();
    this.userIcon = in.readString();
    this.age = in.readInt();
    this.provinceName = in.readString();
    this.cityName = in.readString();
  }

  /**
   * Required by Parcelable so that Bundle.getParcelable can rebuild the object through the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<OneRobPacketUser> CREATOR =
      new Parcelable.Creator<OneRobPacketUser>() {
        @Override public OneRobPacketUser createFromParcel(Parcel source) {
          return new OneRobPacketUser(source);
        }

        @Override public OneRobPacketUser[] newArray(int size) {
          return new OneRobPacketUser[size];
        }
      };
}
