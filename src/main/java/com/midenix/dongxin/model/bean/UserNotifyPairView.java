/*
 * Holds one pairing notification: two profiles side by side in fields suffixed 1 and 2, an
 * unsuffixed icon, nickname and VIP level, plus ids, check values, flags, a step and a sort value.
 * It implements Android Parcelable, so writeToParcel flattens every field into a Parcel in one
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. The order, not the field names, links the two sides, so a field added, removed or
 * moved on one side only shifts every later read onto the wrong value.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserNotifyPairView implements Parcelable {
    /**
     * guid, userId, pidPk and pidChecked are longs and must stay long in both writeToParcel and
     * the Parcel constructor.
     */
    private long guid;
    private long userId;
    private int step;
    private long pidPk;
    private long pidChecked;
    /**
     * pidCheck1 and pidCheck2 are ints, written after the paired icon fields and before guid.
     */
    private int pidCheck1;
    private int pidCheck2;
    private String userIcon1;
    private String nickName1;
    private int age1;
    private String constellation1;
    private int height1;
    private String area1;
    // 行业
    private String industry1;

    private String userIcon2;
    private String nickName2;
    private int age2;
    private String constellation2;
    private int height2;
    private String area2;
    // 行业
    private String industry2;

    /**
     * This unsuffixed set is parcelled apart from the paired fields: nickName comes right after
     * guid, and userIcon comes after userId.
     */
    private String userIcon;
    private String nickName;
    private int isChecked;
    private int isHistory;
    private int rSort;
    private int isSecret;
    private int vipLevel; // vip等级
    private int vipLevel1;
    private int vipLevel2;
    /**
     * isGuide is declared, written and read last of all fields.
     */
    private int isGuide;


    public int getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
    }

    public int getAge1() {
        return age1;
    }

    public void setAge1(int age1) {
        this.age1 = age1;
    }

    public int getAge2() {
        return age2;
    }

    public void setAge2(int age2) {
        this.age2 = age2;
    }

    public String getArea1() {
        return area1;
    }

    public void setArea1(String area1) {
        this.area1 = area1;
    }

    public String getArea2() {
        return area2;
    }

    public void setArea2(String area2) {
        this.area2 = area2;
    }

    public String getConstellation1() {
        return constellation1;
    }

    public void setConstellation1(String constellation1) {
        this.constellation1 = constellation1;
    }

    public String getConstellation2() {
        return constellation2;
    }

    public void setConstellation2(String constellation2) {
        this.constellation2 = constellation2;
    }

    /**
     * Static accessor for CREATOR, returning the same shared instance on every call.
     */
    public static Creator<UserNotifyPairView> getCREATOR() {
        return CREATOR;
    }

    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public int getHeight1() {
        return height1;
    }

    public void setHeight1(int height1) {
        this.height1 = height1;
    }

    public int getHeight2() {
        return height2;
    }

    public void setHeight2(int height2) {
        this.height2 = height2;
    }

    public String getIndustry1() {
        return industry1;
    }

    public void setIndustry1(String industry1) {
        this.industry1 = industry1;
    }

    public String getIndustry2() {
        return industry2;
    }

    public void setIndustry2(String industry2) {
        this.industry2 = industry2;
    }

    public String getNickName1() {
        return nickName1;
    }

    public void setNickName1(String nickName1) {
        this.nickName1 = nickName1;
    }

    public String getNickName2() {
        return nickName2;
    }

    public void setNickName2(String nickName2) {
        this.nickName2 = nickName2;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPidCheck1() {
        return pidCheck1;
    }

    public void setPidCheck1(int pidCheck1) {
        this.pidCheck1 = pidCheck1;
    }

    public int getPidCheck2() {
        return pidCheck2;
    }

    public void setPidCheck2(int pidCheck2) {
        this.pidCheck2 = pidCheck2;
    }

    public long getPidChecked() {
        return pidChecked;
    }

    public void setPidChecked(long pidChecked) {
        this.pidChecked = pidChecked;
    }

    public long getPidPk() {
        return pidPk;
    }

    public void setPidPk(long pidPk) {
        this.pidPk = pidPk;
    }

    public int getrSort() {
        return rSort;
    }

    public void setrSort(int rSort) {
        this.rSort = rSort;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getUserIcon1() {
        return userIcon1;
    }

    public void setUserIcon1(String userIcon1) {
        this.userIcon1 = userIcon1;
    }

    public String getUserIcon2() {
        return userIcon2;
    }

    public void setUserIcon2(String userIcon2) {
        this.userIcon2 = userIcon2;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    /**
     * Leaves every int and long at 0 and every String at null, for callers that fill the object
     * through setters.
     */
    public UserNotifyPairView() {

    }

    public int getVipLevel1() {
        return vipLevel1;
    }

    public void setVipLevel1(int vipLevel1) {
        this.vipLevel1 = vipLevel1;
    }

    public int getVipLevel2() {
        return vipLevel2;
    }

    public void setVipLevel2(int vipLevel2) {
        this.vipLevel2 = vipLevel2;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values in an order unlike the declaration order: the paired profile data first, then
     * the pidCheck values, guid, nickName, pidChecked and pidPk, rSort, step, userId, userIcon,
     * the isChecked, isHistory and isSecret flags, the three VIP levels, and isGuide last; flags
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each int, long and String takes its own slot, and writeString also records null, so null
        // fields come back as null.
        dest.writeInt(this.age1);
        dest.writeInt(this.age2);
        dest.writeString(this.area1);
        dest.writeString(this.area2);
        dest.writeString(this.constellation1);
        dest.writeString(this.constellation2);
        dest.writeInt(this.height1);
        dest.writeInt(this.height2);
        dest.writeString(this.industry1);
        dest.writeString(this.industry2);
        dest.writeString(this.nickName1);
        dest.writeString(this.nickName2);
        dest.writeString(this.userIcon1);
        dest.writeString(this.userIcon2);
        dest.writeInt(this.pidCheck1);
        dest.writeInt(this.pidCheck2);
        // guid is written here, after the pair data, and the constructor reads it back at the same
        // position as a long.
        dest.writeLong(this.guid);
        dest.writeString(this.nickName);
        dest.writeLong(this.pidChecked);
        dest.writeLong(this.pidPk);
        dest.writeInt(this.rSort);
        dest.writeInt(this.step);
        dest.writeLong(this.userId);
        dest.writeString(this.userIcon);
        dest.writeInt(this.isChecked);
        dest.writeInt(this.isHistory);
        dest.writeInt(this.isSecret);
        dest.writeInt(this.vipLevel);
        dest.writeInt(this.vipLevel1);
        dest.writeInt(this.vipLevel2);
        // isGuide must stay the last value written, matching the final read in the Parcel
        // constructor.
        dest.writeInt(this.isGuide);
    }

    /**
     * Rebuilds an object by reading values in the exact order and type that writeToParcel wrote
     * them; reading an int where a long was written would misalign every field after it.
     */
    public UserNotifyPairView(Parcel in) {
        this.age1 = in.readInt();
        this.age2 = in.readInt();
        this.area1 = in.readString();
        this.area2 = in.readString();
        this.constellation1 = in.readString();
        this.constellation2 = in.readString();
        this.height1 = in.readInt();
        this.height2 = in.readInt();
        this.industry1 = in.readString();
        this.industry2 = in.readString();
        this.nickName1 = in.readString();
        this.nickName2 = in.readString();
        this.userIcon1 = in.readString();
        this.userIcon2 = in.readString();
        this.pidCheck1 = in.readInt();
        this.pidCheck2 = in.readInt();
        // Read as a long right after pidCheck2, mirroring the write sequence.
        this.guid = in.readLong();
        this.nickName = in.readString();
        this.pidChecked = in.readLong();
        this.pidPk = in.readLong();
        this.rSort = in.readInt();
        this.step = in.readInt();
        this.userId = in.readLong();
        this.userIcon = in.readString();
        this.isChecked = in.readInt();
        this.isHistory = in.readInt();
        this.isSecret = in.readInt();
        this.vipLevel = in.readInt();
        this.vipLevel1 = in.readInt();
        this.vipLevel2 = in.readInt();
        // Ends the read sequence, so a field appended to writeToParcel after isGuide must be read
        // after this line.
        this.isGuide = in.readInt();
    }

    /**
     * Framework entry point for rebuilding instances: createFromParcel hands the Parcel to the
     * Parcel constructor, and newArray allocates a typed array for bulk reads.
     */
    public static final Parcelable.Creator<UserNotifyPairView> CREATOR = new Creator() {
        @Override
        public UserNotifyPairView createFromParcel(Parcel source) {
            return new UserNotifyPairView(source);
        }

        @Override
        public UserNotifyPairView[] newArray(int size) {
            // Every slot starts as null; only the array is created here.
            return new UserNotifyPairView[size];
        }
    };
}
