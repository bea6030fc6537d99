/*
 * Holds one pairing round for a user: two candidates' profile, score, answer, gift, location and
 * VIP data in fields suffixed 1 and 2, plus shared guid, userId, step, show, isSecret and isGuide
 * values. It implements Android Parcelable: writeToParcel puts every field into a Parcel in one
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. That sequence is the whole contract between the two methods, so a new field must
 * be written and read at matching positions and with matching types.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRoundPairView implements Parcelable{
    private long guid;
    private long userId;
    private int step;
    /**
     * pid1 and pid2 are longs, like guid and userId, and are parcelled with writeLong and
     * readLong; changing either one to int means changing both sides together.
     */
    private long pid1;
    private long pid2;
    private int pidCheck1;
    private int pidCheck2;
    private int age1;
    private String constellation1;
    private String province1;
    private int age2;
    private String constellation2;
    private String province2;

    private String area1;
    private String area2;

	/**
	 * city1 and city2 are declared beside area1 and area2 but are parcelled much later, right
	 * after show.
	 */
	private String city1;
	private String city2;

    private String nickName1;
    private String userIcon1;

    // 行业
    private String industry1;

    private String nickName2;
    private String userIcon2;

    // 行业
    private String industry2;

    private int height1;
    private int height2;
    /**
     * The height, score and price pairs are ints and are parcelled as ints, each pair with the 1
     * value before the 2 value.
     */
    private int score1;
    private int score2;
    /**
     * The answerId and giftImg pairs are Strings parcelled right after the scores, with answers
     * before gift images.
     */
    private String answerId1;
    private String answerId2;
    private String giftImg1;
    private String giftImg2;
    private int price1;
    private int price2;
    /**
     * show, isSecret and isGuide are shared ints rather than per-candidate pairs; show is
     * parcelled right after price2.
     */
    private int show;

    /**
     * vipLevel1 and vipLevel2 sit between isSecret and isGuide in the parcel stream.
     */
    private int isSecret;
    private int vipLevel1;
    private int vipLevel2;
    private int isGuide;

    /**
     * distance1, distance2, sign1 and sign2 are Strings and form the final four values of the
     * parcel stream.
     */
    private String distance1;
    private String distance2;
    private String sign1;
    private String sign2;

    public String getCity1() {
        return city1;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    public String getCity2() {
        return city2;
    }

    public void setCity2(String city2) {
        this.city2 = city2;
    }

    public int getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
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

    /**
     * Leaves every int and long at 0 and every String at null, for callers that fill the object
     * through setters.
     */
    public UserRoundPairView(){

    }


    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public long getPid1() {
        return pid1;
    }

    public void setPid1(long pid1) {
        this.pid1 = pid1;
    }

    public long getPid2() {
        return pid2;
    }

    public void setPid2(long pid2) {
        this.pid2 = pid2;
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

    public int getAge1() {
        return age1;
    }

    public void setAge1(int age1) {
        this.age1 = age1;
    }

    public String getConstellation1() {
        return constellation1;
    }

    public void setConstellation1(String constellation1) {
        this.constellation1 = constellation1;
    }

    public String getProvince1() {
        return province1;
    }

    public void setProvince1(String province1) {
        this.province1 = province1;
    }

    public int getAge2() {
        return age2;
    }

    public void setAge2(int age2) {
        this.age2 = age2;
    }

    public String getConstellation2() {
        return constellation2;
    }

    public void setConstellation2(String constellation2) {
        this.constellation2 = constellation2;
    }

    public String getProvince2() {
        return province2;
    }

    public void setProvince2(String province2) {
        this.province2 = province2;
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

    public String getArea1() {
        return area1;
    }

    public void setArea1(String area1) {
        this.area1 = area1;
    }

    public String getNickName1() {
        return nickName1;
    }

    public void setNickName1(String nickName1) {
        this.nickName1 = nickName1;
    }

    public String getIndustry1() {
        return industry1;
    }

    public void setIndustry1(String industry1) {
        this.industry1 = industry1;
    }

    public String getArea2() {
        return area2;
    }

    public void setArea2(String area2) {
        this.area2 = area2;
    }

    public String getNickName2() {
        return nickName2;
    }

    public void setNickName2(String nickName2) {
        this.nickName2 = nickName2;
    }

    public String getIndustry2() {
        return industry2;
    }

    public void setIndustry2(String industry2) {
        this.industry2 = industry2;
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

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public String getAnswerId1() {
        return answerId1;
    }

    public void setAnswerId1(String answerId1) {
        this.answerId1 = answerId1;
    }

    public String getAnswerId2() {
        return answerId2;
    }

    public void setAnswerId2(String answerId2) {
        this.answerId2 = answerId2;
    }

    public String getGiftImg1() {
        return giftImg1;
    }

    public void setGiftImg1(String giftImg1) {
        this.giftImg1 = giftImg1;
    }

    public String getGiftImg2() {
        return giftImg2;
    }

    public void setGiftImg2(String giftImg2) {
        this.giftImg2 = giftImg2;
    }

    public int getPrice1() {
        return price1;
    }

    public void setPrice1(int price1) {
        this.price1 = price1;
    }

    public int getPrice2() {
        return price2;
    }

    public void setPrice2(int price2) {
        this.price2 = price2;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    public String getDistance1() {
        return distance1;
    }

    public void setDistance1(String distance1) {
        this.distance1 = distance1;
    }

    public String getDistance2() {
        return distance2;
    }

    public void setDistance2(String distance2) {
        this.distance2 = distance2;
    }

    public String getSign1() {
        return sign1;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    public String getSign2() {
        return sign2;
    }

    public void setSign2(String sign2) {
        this.sign2 = sign2;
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
     * Writes the shared ids and step first, then the pid and check values, then the paired ages,
     * constellations, provinces, areas, nicknames, icons, industries and heights, then scores,
     * answer ids, gift images and prices, show, cities, isSecret, the VIP levels and isGuide, and
     * ends with distances and signs; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // guid and userId open the stream as longs, and the constructor's first two readLong calls
        // depend on that.
        dest.writeLong(this.guid);
        dest.writeLong(this.userId);
        dest.writeInt(this.step);
        dest.writeLong(this.pid1);
        dest.writeLong(this.pid2);
        dest.writeInt(this.pidCheck1);
        dest.writeInt(this.pidCheck2);
        dest.writeInt(this.age1);
        dest.writeInt(this.age2);
        // writeString also records null, so null String fields come back as null.
        dest.writeString(this.constellation1);
        dest.writeString(this.constellation2);
        dest.writeString(this.province1);
        dest.writeString(this.province2);
        dest.writeString(this.area1);
        dest.writeString(this.area2);
        dest.writeString(this.nickName1);
        dest.writeString(this.nickName2);
        dest.writeString(this.userIcon1);
        dest.writeString(this.userIcon2);
        // The industry strings follow the icons and must be read at the same spot, before the
        // heights.
        dest.writeString(this.industry1);
        dest.writeString(this.industry2);
        dest.writeInt(this.height1);
        dest.writeInt(this.height2);
        dest.writeInt(this.score1);
        dest.writeInt(this.score2);
        dest.writeString(this.answerId1);
        dest.writeString(this.answerId2);
        dest.writeString(this.giftImg1);
        dest.writeString(this.giftImg2);
        dest.writeInt(this.price1);
        dest.writeInt(this.price2);
        dest.writeInt(this.show);
        // The cities go here, after show and before isSecret, and the constructor reads them at
        // the same point.
        dest.writeString(this.city1);
        dest.writeString(this.city2);
        dest.writeInt(this.isSecret);
        dest.writeInt(this.vipLevel1);
        dest.writeInt(this.vipLevel2);
        dest.writeInt(this.isGuide);
        // These four Strings close the stream, so any field appended after sign2 must also be read
        // after sign2.
        dest.writeString(this.distance1);
        dest.writeString(this.distance2);
        dest.writeString(this.sign1);
        dest.writeString(this.sign2);
    }

    /**
     * Rebuilds an object by reading values in the exact order and type that writeToParcel wrote
     * them; a read of the wrong type or at the wrong position shifts every later field, for
     * example reading an int where pid1's long was written.
     */
    public UserRoundPairView(Parcel in) {
        this.guid = in.readLong();
        this.userId = in.readLong();
        this.step = in.readInt();
        // pid1 and pid2 follow step and are read as longs because they were written as longs.
        this.pid1 = in.readLong();
        this.pid2 = in.readLong();
        this.pidCheck1 = in.readInt();
        this.pidCheck2 = in.readInt();
        this.age1 = in.readInt();
        this.age2 = in.readInt();
        this.constellation1 = in.readString();
        this.constellation2 = in.readString();
        this.province1 = in.readString();
        this.province2 = in.readString();
        this.area1 = in.readString();
        this.area2 = in.readString();
        this.nickName1 = in.readString();
        this.nickName2 = in.readString();
        this.userIcon1 = in.readString();
        this.userIcon2 = in.readString();
        this.industry1 = in.readString();
        this.industry2 = in.readString();
        this.height1 = in.readInt();
        this.height2 = in.readInt();
        this.score1 = in.readInt();
        this.score2 = in.readInt();
        this.answerId1 = in.readString();
        this.answerId2 = in.readString();
        this.giftImg1 = in.readString();
        this.giftImg2 = in.readString();
        this.price1 = in.readInt();
        this.price2 = in.readInt();
        this.show = in.readInt();
        // city1 and city2 are read after show, matching where writeToParcel put them rather than
        // where they are declared.
        this.city1 = in.readString();
        this.city2 = in.readString();
        this.isSecret = in.readInt();
        this.vipLevel1 = in.readInt();
        this.vipLevel2 = in.readInt();
        this.isGuide = in.readInt();
        this.distance1 = in.readString();
        this.distance2 = in.readString();
        this.sign1 = in.readString();
        // The last read, paired with the final writeString of sign2.
        this.sign2 = in.readString();
    }

    /**
     * Framework entry point for rebuilding instances: createFromParcel hands the Parcel to the
     * Parcel constructor, and newArray allocates a typed array.
     */
    public static final Parcelable.Creator<UserRoundPairView> CREATOR = new Creator() {
        @Override
        public UserRoundPairView createFromParcel(Parcel source) {
            return new UserRoundPairView(source);
        }

        @Override
        public UserRoundPairView[] newArray(int size) {
            // Every slot starts as null; only the array is created here.
            return new UserRoundPairView[size];
        }
    };
}
