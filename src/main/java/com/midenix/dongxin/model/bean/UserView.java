/*
 * Holds one user's profile as a mutable bean and carries it between Android components through the
 * Parcelable interface. A Parcel stores no field names, so the protected Parcel constructor and
 * writeToParcel must handle the same fields in the same order with matching read and write calls.
 * CREATOR is the entry point that rebuilds an instance through that constructor. reset copies
 * edited profile values into this object, and checkChange compares such values against the current
 * ones without modifying anything, so a caller can test for edits before applying them. Both
 * methods only touch area and nativePlace when those AreaView objects already exist.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.midenix.dongxin.one.conversation.OneVoiceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserView implements Parcelable {
    private String maritalStatus;

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    private String affective;

    public String getAffective() {
        return affective;
    }

    public void setAffective(String affective) {
        this.affective = affective;
    }

    /**
     * Parcelled as a long next to recReason. It is not part of toString.
     */
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private String recReason;//推荐理由

    public String getRecReason() {
        return recReason;
    }

    public void setRecReason(String recReason) {
        this.recReason = recReason;
    }

    private String password;

    public String getPassword() {
        return password;
    }

    /**
     * Public as well as reachable through its accessors, so code can write it directly and bypass
     * the setter. It is parcelled between purposeId and sex.
     */
    public String activeTimeString;

    public void setActiveTimeString(String activeTimeString) {
        this.activeTimeString = activeTimeString;
    }

    public String getActiveTimeString() {
        return activeTimeString;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Boxed Integer, so it can be null. It is written with writeValue and read with readValue,
     * which keep a null, where writeInt would unbox and throw.
     */
    private Integer categoryType;

    public Integer getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * All fields start at Java defaults, except level, which starts at -1.
     */
    public UserView() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A new field must go at the same
     * position in both methods, otherwise every later read shifts and picks up the wrong bytes or
     * type. Field initializers run before this body, so level's -1 is overwritten by the parcelled
     * value.
     */
    protected UserView(Parcel in) {
        // createTypedArrayList rebuilds the list through GetPersonalDataOptionsBean's CREATOR,
        // matching writeTypedList. A list written as null comes back null.
        interests = in.createTypedArrayList(GetPersonalDataOptionsBean.CREATOR);
        characters = in.createStringArrayList();
        dressingStyle = in.readString();
        affective = in.readString();
        // The three public int fields follow affective here and in writeToParcel, so direct
        // changes to them survive a Parcel round trip.
        alipaySign = in.readInt();
        isShowFirstFollow = in.readInt();
        isShowFollowGetBei = in.readInt();
        msgPrivilege = in.readInt();
        nationId = in.readInt();
        educationId = in.readInt();
        industryId = in.readInt();
        figureId = in.readInt();
        incomeId = in.readInt();
        purposeId = in.readInt();
        activeTimeString = in.readString();
        sex = in.readInt();
        emotionAuthStatus = in.readInt();
        iconStatus = in.readInt();
        userStatus = in.readInt();
        // readValue with Integer's class loader returns null where writeValue wrote null, so an
        // unset categoryType stays unset.
        categoryType = (Integer) in.readValue(Integer.class.getClassLoader());
        notesCount = in.readInt();
        userQACount = in.readInt();
        // readString returns null where writeString wrote null, so null string fields survive the
        // round trip.
        userId = in.readString();
        sign = in.readString();
        user_id_show = in.readString();
        userLevel = in.readInt();
        vipLevel = in.readInt();
        distance = in.readString();
        visitNum = in.readInt();
        visitUnReadNum = in.readInt();
        sexView = in.readString();
        satisfied = in.readString();
        want = in.readString();
        datingType = in.readString();
        datingTime = in.readString();
        wishGift = in.readLong();
        password = in.readString();
        maritalStatus = in.readString();
        idcardStatus = in.readInt();
        weixinStatus = in.readInt();
        createTime = in.readLong();
        recReason = in.readString();
        certificateVideoState = in.readInt();
        myCertificateVideoState = in.readInt();
        myUserInfoState = in.readInt();
        isInterestHail = in.readInt();
        userIcon = in.readString();
        nickName = in.readString();
        age = in.readString();
        education = in.readString();
        // createDoubleArray returns null when writeDoubleArray was given null.
        userGEO = in.createDoubleArray();
        recommend = in.readString();
        activeTime = in.readLong();
        photoList = in.createTypedArrayList(ImageBean.CREATOR);
        // readList only appends into an existing list, so an empty ArrayList has to be created
        // before the call.
        userTagViewList = new ArrayList<UserTagView>();
        in.readList(userTagViewList, UserTagView.class.getClassLoader());
        nation = in.readString();
        birthday = in.readLong();
        figure = in.readString();
        industry = in.readString();
        income = in.readString();
        purpose = in.readString();
        mobileType = in.readString();
        loginTime = in.readLong();
        // readSerializable deserializes a separate AreaView instance. The cast holds because
        // writeToParcel wrote the same field with writeSerializable.
        nativePlace = (AreaView) in.readSerializable();
        area = (AreaView) in.readSerializable();
        constellation = in.readString();
        isScore = in.readInt();
        level = in.readInt();
        height = in.readInt();
        weight = in.readInt();
        visitorTime = in.readLong();
        isSayHi = in.readInt();
        isCollect = in.readInt();
        mobileNo = in.readString();
        bei = in.readInt();
        isPayUser = in.readInt();
        loveStatus = in.readInt();
        voiceSign = in.readString();
        occupation = in.readString();
        coverPic = in.readString();
        occupationId = in.readInt();
        signTime = in.readInt();
        // Must stay the last read, matching the last write. readParcelable uses OneVoiceView's
        // class loader to find its CREATOR, and a null written by writeParcelable comes back null.
        voiceView = in.readParcelable(OneVoiceView.class.getClassLoader());
    }



    public int getIsInterestHail() {
        return isInterestHail;
    }

    public void setIsInterestHail(int isInterestHail) {
        this.isInterestHail = isInterestHail;
    }

    public int getMyUserInfoState() {
        return myUserInfoState;
    }

    public void setMyUserInfoState(int myUserInfoState) {
        this.myUserInfoState = myUserInfoState;
    }

    public int getMyCertificateVideoState() {
        return myCertificateVideoState;
    }

    public void setMyCertificateVideoState(int myCertificateVideoState) {
        this.myCertificateVideoState = myCertificateVideoState;
    }

    public void setEmotionAuthStatus(int emotionAuthStatus) {
        this.emotionAuthStatus = emotionAuthStatus;
    }

    public int getEmotionAuthStatus() {
        return emotionAuthStatus;
    }

    public int getCertificateVideoState() {
        return certificateVideoState;
    }

    public void setCertificateVideoState(int certificateVideoState) {
        this.certificateVideoState = certificateVideoState;
    }

    public String getDatingType() {
        return datingType;
    }

    public void setDatingType(String datingType) {
        this.datingType = datingType;
    }

    public String getDatingTime() {
        return datingTime;
    }

    public void setDatingTime(String datingTime) {
        this.datingTime = datingTime;
    }

    public String getSexView() {
        return sexView;
    }

    public void setSexView(String sexView) {
        this.sexView = sexView;
    }

    public String getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(String satisfied) {
        this.satisfied = satisfied;
    }

    public String getWant() {
        return want;
    }

    public void setWant(String want) {
        this.want = want;
    }

    public int getMsgPrivilege() {
        return msgPrivilege;
    }

    public void setMsgPrivilege(int msgPrivilege) {
        this.msgPrivilege = msgPrivilege;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getNotesCount() {
        return notesCount;
    }

    public int getUserQACount() {
        return userQACount;
    }

    public void setUserQACount(int userQACount) {
        this.userQACount = userQACount;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public int getVisitUnReadNum() {
        return visitUnReadNum;
    }

    public void setVisitUnReadNum(int visitUnReadNum) {
        this.visitUnReadNum = visitUnReadNum;
    }

    public long getWishGift() {
        return wishGift;
    }

    public void setWishGift(long wishGift) {
        this.wishGift = wishGift;
    }

    public OneVoiceView getVoiceView() {
        return voiceView;
    }

    public void setVoiceView(OneVoiceView voiceView) {
        this.voiceView = voiceView;
    }

    public int getLoveStatus() {
        return loveStatus;
    }

    public void setLoveStatus(int loveStatus) {
        this.loveStatus = loveStatus;
    }

    /**
     * getUserview and setUserview read and write the same loveStatus field as getLoveStatus and
     * setLoveStatus, so either pair sees the other's changes.
     */
    public int getUserview() {
        return loveStatus;
    }

    public void setUserview(int loveStatus) {
        this.loveStatus = loveStatus;
    }


    public int getWeixinStatus() {
        return weixinStatus;
    }

    public void setWeixinStatus(int weixinStatus) {
        this.weixinStatus = weixinStatus;
    }



    public int getIdcardStatus() {
        return idcardStatus;
    }

    public void setIdcardStatus(int idcardStatus) {
        this.idcardStatus = idcardStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getIsPayUser() {
        return isPayUser;
    }

    public void setIsPayUser(int isPayUser) {
        this.isPayUser = isPayUser;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Copies edited profile values into this bean. Province and city IDs and names reach area and
     * nativePlace only when those objects are non-null. If either is null, its four arguments are
     * dropped and no AreaView is created. The ID and name fields assigned below overwrite the
     * current values even when the new value is null or zero.
     */
    public void reset(
            String nickName, int provinceId, String province, int cityId, String city,
            long birthday, int educationId, String education, int purposeId, String purpose,
            int nativeProvinceId, String nativeProvince, int nativeCityId, String nativeCity,
            int industryId, String industry, int incomeId, String income, int figureId,
            String figure, int height, int nationId, String nation) {
        this.nickName = nickName;
        // Mutates the existing AreaView in place, so any other holder of this same reference sees
        // the new province and city.
        if (getArea() != null) {
            getArea().setProvinceId(provinceId);
            getArea().setProvinceName(province);
            getArea().setCityId(cityId);
            getArea().setCityName(city);
        }
        if (getNativePlace() != null) {
            getNativePlace().setProvinceId(nativeProvinceId);
            getNativePlace().setProvinceName(nativeProvince);
            getNativePlace().setCityId(nativeCityId);
            getNativePlace().setCityName(nativeCity);
        }
        // A birthday of 0 keeps the stored one. For example, reset(..., 0, ...) leaves the old
        // value, while any nonzero value, even a negative one, replaces it.
        if (birthday != 0) {
            this.birthday = birthday;
        }
        this.educationId = educationId;
        this.education = education;

        this.industryId = industryId;
        this.industry = industry;

        this.incomeId = incomeId;

        this.figureId = figureId;
        this.figure = figure;

        this.height = height;

        this.nation = nation;
        this.nationId = nationId;

        this.purpose = purpose;
        this.purposeId = purposeId;
    }

    /**
     * Returns true when the passed values differ from this bean's in the compared fields. Those
     * are the nickname, the area and native-place province and city IDs, birthday beyond a
     * tolerance, the education, industry, income, figure, nation and purpose IDs, and height. The
     * province, city, education, industry, income, figure, nation and purpose name strings are
     * accepted but never read, so only ID changes count.
     */
    public boolean checkChange(
            String nickName, int provinceId, String province, int cityId, String city,
            long birthday, int educationId, String education, int purposeId, String purpose,
            int nativeProvinceId, String nativeProvince, int nativeCityId, String nativeCity,
            int industryId, String industry, int incomeId, String income, int figureId,
            String figure, int height, int nationId, String nation) {
        boolean result = false;
        // The nickname counts only when the stored one is non-null. With this.nickName null, a new
        // name alone does not report a change. When the names differ, the method returns true
        // without checking anything else.
        if (this.nickName != null && !this.nickName.equals(nickName)) {
            result = true;
        } else {
            // Area and native place are compared by ID only, and only when the AreaView exists; a
            // null one counts as unchanged. Any province or city ID mismatch returns true at once.
            if (getArea() != null) {
                if (getArea().getProvinceId() != provinceId) {
                    return true;
                }
                if (getArea().getCityId() != cityId) {
                    return true;
                }
            }
            if (getNativePlace() != null) {
                if (getNativePlace().getProvinceId() != nativeProvinceId) {
                    return true;
                }
                if (getNativePlace().getCityId() != nativeCityId) {
                    return true;
                }
            }
            // Birthdays within 37 * 100000 = 3,700,000 units of each other count as equal. For
            // example, a stored 1,000,000,000 against 1,003,700,000 differs by exactly 3,700,000,
            // which is not greater, so the chain moves on to educationId. 1,003,700,001 would
            // report a change.
            if (Math.abs(this.birthday - birthday) > 37 * 100000) {
                result = true;
            } else if (this.educationId != educationId) {
                result = true;
            } else if (this.educationId != educationId) {
                result = true;
            } else if (this.industryId != industryId) {
                result = true;
            } else if (this.incomeId != incomeId) {
                result = true;
            } else if (this.figureId != figureId) {
                result = true;
            } else if (this.height != height) {
                result = true;
            } else if (this.nationId != nationId) {
                result = true;
            } else if (this.purposeId != purposeId) {
                result = true;
            }
        }
        // Still false only when none of the compared fields differed.
        return result;
    }

    private int msgPrivilege;
    private int vipLevel;//vip等级

    private String sexView;//性取向
    private String satisfied;// 满足
    private String want;// 想与某人
    private String datingType;// 见面方式
    private String datingTime;// 见面时间
    private int certificateVideoState;//认证状态
    private int myCertificateVideoState;//我的认证状态
    private int weixinStatus;//微信绑定状态
    private int idcardStatus;//身份证绑定
    private int loveStatus;
    private int emotionAuthStatus;//情感认证状态
    private String recommend;
    private String purpose;

    public String getDressingStyle() {
        return dressingStyle;
    }

    public void setDressingStyle(String dressingStyle) {
        this.dressingStyle = dressingStyle;
    }

    private String dressingStyle;

    public String getVoiceSign() {
        return voiceSign;
    }

    public void setVoiceSign(String voiceSign) {
        this.voiceSign = voiceSign;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(int occupationId) {
        this.occupationId = occupationId;
    }

    public int getSignTime() {
        return signTime;
    }

    public void setSignTime(int signTime) {
        this.signTime = signTime;
    }

    /**
     * Builds a debug string of most fields. userGEO goes through Arrays.toString so its elements
     * print instead of the array identity, while lists and AreaView rely on their own toString.
     * Fields such as maritalStatus, affective, createTime, recReason, categoryType,
     * emotionAuthStatus, voiceView, alipaySign and isShowFirstFollow are left out.
     */
    @Override
    public String toString() {
        return "UserView{" +
                "msgPrivilege=" + msgPrivilege +
                ", nationId=" + nationId +
                ", educationId=" + educationId +
                ", industryId=" + industryId +
                ", figureId=" + figureId +
                ", incomeId=" + incomeId +
                ", purposeId=" + purposeId +
                ", sex=" + sex +
                ", iconStatus=" + iconStatus +
                ", userStatus=" + userStatus +
                ", notesCount=" + notesCount +
                ", userQACount=" + userQACount +
                ", userId='" + userId + '\'' +
                ", sign='" + sign + '\'' +
                ", user_id_show='" + user_id_show + '\'' +
                ", userLevel=" + userLevel +
                ", vipLevel=" + vipLevel +
                ", distance='" + distance + '\'' +
                ", visitNum=" + visitNum +
                ", visitUnReadNum=" + visitUnReadNum +
                ", sexView='" + sexView + '\'' +
                ", satisfied='" + satisfied + '\'' +
                ", want='" + want + '\'' +
                ", datingType='" + datingType + '\'' +
                ", datingTime='" + datingTime + '\'' +
                ", idcardStatus=" + idcardStatus +
                ", weixinStatus=" + weixinStatus +
                ", certificateVideoState=" + certificateVideoState +
                ", myCertificateVideoState=" + myCertificateVideoState +
                ", userIcon='" + userIcon + '\'' +
                ", nickName='" + nickName + '\'' +
                ", age='" + age + '\'' +
                ", education='" + education + '\'' +
                ", userGEO=" + Arrays.toString(userGEO) +
                ", recommend='" + recommend + '\'' +
                ", activeTime=" + activeTime +
                ", photoList=" + photoList +
                ", userTagViewList=" + userTagViewList +
                ", nation='" + nation + '\'' +
                ", birthday=" + birthday +
                ", figure='" + figure + '\'' +
                ", industry='" + industry + '\'' +
                ", income='" + income + '\'' +
                ", purpose='" + purpose + '\'' +
                ", mobileType='" + mobileType + '\'' +
                ", loginTime=" + loginTime +
                ", nativePlace=" + nativePlace +
                ", area=" + area +
                ", constellation='" + constellation + '\'' +
                ", isScore=" + isScore +
                ", level=" + level +
                ", height=" + height +
                ", weight=" + weight +
                ", visitorTime=" + visitorTime +
                ", isSayHi=" + isSayHi +
                ", isCollect=" + isCollect +
                ", mobileNo='" + mobileNo + '\'' +
                ", bei=" + bei +
                ", isPayUser=" + isPayUser +
                ", loveStatus=" + loveStatus +
                ", voiceSign='" + voiceSign + '\'' +
                ", occupation='" + occupation + '\'' +
                ", coverPic='" + coverPic + '\'' +
                ", occupationId=" + occupationId +
                ", signTime=" + signTime +
                ", wishGift=" + wishGift +
                ", password=" + password +
                ", interests=" + interests +
                ", characters=" + characters +
                ", dressingStyle=" + dressingStyle +
                '}';
    }

    public String getMaritalStatus() {
        return this.maritalStatus;
    }

    private int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private String voiceSign;//语音签名
    private String occupation;//职业
    private String coverPic;//主页背景
    private int occupationId;//职业Id
    private int signTime;//个性签名时间
    private OneVoiceView voiceView;//语音
    private long wishGift;//心愿礼物
    private int height;//身高
    private int weight;//体重
    /**
     * Parcelled with writeList and readList rather than the typed methods, so each element is
     * written with its type and read back through UserTagView's class loader.
     */
    private List<UserTagView> userTagViewList;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public List<UserTagView> getUserTagViewList() {
        return userTagViewList;
    }

    public void setUserTagViewList(List<UserTagView> userTagViewList) {
        this.userTagViewList = userTagViewList;
    }

    private String nation;//民族
    private int nationId;

    public String getNation() {
        return nation;
    }

    public int getNationId() {
        return nationId;
    }

    public void setNationId(int nationId) {
        this.nationId = nationId;
    }

    private int educationId;

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    private int industryId;

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    private int figureId;

    public int getFigureId() {
        return figureId;
    }

    public void setFigureId(int figureId) {
        this.figureId = figureId;
    }

    private int incomeId;

    public int getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(int incomeId) {
        this.incomeId = incomeId;
    }

    private int purposeId;

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    private long birthday;

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    private String figure;//体型

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    private String industry;//行业

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    private String income;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    private String mobileType;//手机型号

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    private long loginTime;//登录时间

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * Both AreaView fields are mutable objects. reset edits them in place and checkChange reads
     * their IDs, and both skip a null one.
     */
    private AreaView nativePlace;
    private AreaView area;

    public AreaView getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(AreaView nativePlace) {
        this.nativePlace = nativePlace;
    }

    public AreaView getArea() {
        return area;
    }

    public void setArea(AreaView area) {
        this.area = area;
    }

    private String constellation;//星座

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getIsScore() {
        return isScore;
    }

    public void setIsScore(int isScore) {
        this.isScore = isScore;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private int isScore;
    /**
     * Starts at -1, unlike the other int fields, which start at 0. The Parcel constructor replaces
     * it with the sent value.
     */
    private int level = -1;//用户级别
    private long visitorTime;

    public long getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }//访客时间

    private List<ImageBean> photoList;

    public List<ImageBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<ImageBean> photoList) {
        this.photoList = photoList;
    }

    private String userId;//总的id
    private String userIcon;//头像
    private String nickName;//昵称
    private String age;//年龄
    private String education;//学历
    /**
     * Sent with writeDoubleArray and printed element by element in toString.
     */
    private double[] userGEO;//用户地理位置


    private int isSayHi;//是否打过招呼
    private int isCollect;
    private long activeTime;//活跃时间
    private int myUserInfoState = 0;

    private int isInterestHail;//是否发过有意向的招呼

    public int getIsSayHi() {
        return isSayHi;
    }

    public void setIsSayHi(int isSayHi) {
        this.isSayHi = isSayHi;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Adds count to userQACount through the getter and setter. For example, 5 plus 3 stores 8. A
     * negative count lowers it, and int arithmetic wraps past Integer.MAX_VALUE.
     */
    public void increateUserQACount(int count) {
        setUserQACount(getUserQACount() + count);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUser_id_show() {
        return user_id_show;
    }

    public void setUser_id_show(String user_id_show) {
        this.user_id_show = user_id_show;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public double[] getUserGEO() {
        return userGEO;
    }

    public void setUserGEO(double[] userGEO) {
        this.userGEO = userGEO;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public int getBei() {
        return bei;
    }

    public void setBei(int bei) {
        this.bei = bei;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    private String user_id_show;//展示id
    private int userLevel;

    private String distance;//距离
    private int visitNum;//用户被访问总次数
    private int visitUnReadNum;//用户被访问未读的总数
    private int notesCount;
    private int userQACount;
    /**
     * Parcelled with writeTypedList, so its elements travel through GetPersonalDataOptionsBean's
     * own Parcelable code.
     */
    private List<GetPersonalDataOptionsBean> interests;

    /**
     * Sent with writeStringList and rebuilt with createStringArrayList.
     */
    private List<String> characters;
    private int iconStatus;
    private int userStatus;
    private String sign;//个性签名
    private int bei;
    private int isPayUser;//是否付费用户
    private String mobileNo;//手机号
    /**
     * Public fields with no accessors here, but still parcelled right after affective.
     */
    public int alipaySign;
    public int isShowFirstFollow;
    public int isShowFollowGetBei;

    public List<GetPersonalDataOptionsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<GetPersonalDataOptionsBean> interests) {
        this.interests = interests;
    }

    public List<String> getCharacters() {
        return characters;
    }

    public void setCharacters(List<String> characters) {
        this.characters = characters;
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in a fixed order that the Parcel constructor reads back one for one. Each
     * write must match its read: writeInt with readInt, writeValue with readValue, writeTypedList
     * with createTypedArrayList. Only voiceView receives the flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(interests);
        dest.writeStringList(characters);
        dest.writeString(dressingStyle);
        dest.writeString(affective);
        dest.writeInt(alipaySign);
        dest.writeInt(isShowFirstFollow);
        dest.writeInt(isShowFollowGetBei);
        dest.writeInt(msgPrivilege);
        dest.writeInt(nationId);
        dest.writeInt(educationId);
        dest.writeInt(industryId);
        dest.writeInt(figureId);
        dest.writeInt(incomeId);
        dest.writeInt(purposeId);
        dest.writeString(activeTimeString);
        dest.writeInt(sex);
        dest.writeInt(emotionAuthStatus);
        dest.writeInt(iconStatus);
        dest.writeInt(userStatus);
        // writeValue records a type tag, which lets a null categoryType pass through.
        dest.writeValue(categoryType);
        dest.writeInt(notesCount);
        dest.writeInt(userQACount);
        dest.writeString(userId);
        dest.writeString(sign);
        dest.writeString(user_id_show);
        dest.writeInt(userLevel);
        dest.writeInt(vipLevel);
        dest.writeString(distance);
        dest.writeInt(visitNum);
        dest.writeInt(visitUnReadNum);
        dest.writeString(sexView);
        dest.writeString(satisfied);
        dest.writeString(want);
        dest.writeString(datingType);
        dest.writeString(datingTime);
        dest.writeLong(wishGift);
        dest.writeString(password);
        dest.writeString(maritalStatus);
        dest.writeInt(idcardStatus);
        dest.writeInt(weixinStatus);
        dest.writeLong(createTime);
        dest.writeString(recReason);
        dest.writeInt(certificateVideoState);
        dest.writeInt(myCertificateVideoState);
        dest.writeInt(myUserInfoState);
        dest.writeInt(isInterestHail);
        dest.writeString(userIcon);
        dest.writeString(nickName);
        dest.writeString(age);
        dest.writeString(education);
        dest.writeDoubleArray(userGEO);
        dest.writeString(recommend);
        dest.writeLong(activeTime);
        dest.writeTypedList(photoList);
        dest.writeList(userTagViewList);
        dest.writeString(nation);
        dest.writeLong(birthday);
        dest.writeString(figure);
        dest.writeString(industry);
        dest.writeString(income);
        dest.writeString(purpose);
        dest.writeString(mobileType);
        dest.writeLong(loginTime);
        // Java serialization is used for AreaView here, which is why the constructor casts the
        // result of readSerializable.
        dest.writeSerializable(nativePlace);
        dest.writeSerializable(area);
        dest.writeString(constellation);
        dest.writeInt(isScore);
        dest.writeInt(level);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeLong(visitorTime);
        dest.writeInt(isSayHi);
        dest.writeInt(isCollect);
        dest.writeString(mobileNo);
        dest.writeInt(bei);
        dest.writeInt(isPayUser);
        dest.writeInt(loveStatus);
        dest.writeString(voiceSign);
        dest.writeString(occupation);
        dest.writeString(coverPic);
        dest.writeInt(occupationId);
        dest.writeInt(signTime);
        dest.writeParcelable(voiceView, flags);
    }

    /**
     * Android looks up this static field by name to unparcel UserView. createFromParcel delegates
     * to the protected constructor, and newArray sizes arrays for typed-array reads.
     */
    public static final Creator<UserView> CREATOR = new Creator<UserView>() {
        @Override
        public UserView createFromParcel(Parcel in) {
            return new UserView(in);
        }

        @Override
        public UserView[] newArray(int size) {
            return new UserView[size];
        }
    };
}
