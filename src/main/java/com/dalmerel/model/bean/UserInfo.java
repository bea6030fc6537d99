/*
 * Mutable data holder for one user's profile, made of private int, long and String fields, each
 * read and written through its own getter and setter. No method derives, validates or links
 * fields, so every value comes back exactly as last set. A fresh instance holds 0 in every numeric
 * field and null in every String field, and the class does no synchronisation of its own.
 */
package com.dalmerel.model.bean;

public class UserInfo
{
    /**
     * age is kept as its own int, and nothing here recomputes it from birthday, so the two can
     * disagree if only one is set.
     */
    private int age;
    private String animal;
    /**
     * birthday, createTime and updateTime are long, so they can hold values beyond the int range;
     * their unit is whatever the caller stores.
     */
    private long birthday;
    private String constellation;
    private long createTime;
    private String defaultIcon;
    private int domicileCID;
    private int domicilePID;
    private int educationId;
    private int fid;
    private int figureID;
    private int height;
    private int homeTownCID;
    private int homeTownPID;
    private int iconStatus;
    private int incomeId;
    private String indexDB;
    private int industryId;
    /**
     * mobileNo is a String, so leading zeros or a plus sign survive unchanged, which a numeric
     * field would not keep.
     */
    private String mobileNo;
    private String mobileType;
    private String msgIndexDB;
    private int nationId;
    private String nickName;
    private int purposeId;
    private int score;
    private int sex;
    private String sign;
    private String signTemp;
    private String tagId;
    private long updateTime;
    private String userIcon;
    /**
     * userId is a long, while most other Id and ID fields are int (tagId is a String), so copying
     * userId into one of them needs a narrowing cast.
     */
    private long userId;
    private int userStatus;
    private int weight;
    /**
     * The accessors for level, vipLevel, weixinStatus and idcardStatus sit at the top of the
     * class, and those for isPayUser sit at the very bottom.
     */
    private int isPayUser;
    private int idcardStatus;
    private int weixinStatus;
    private int vipLevel;
    private int level;

    /**
     * level and vipLevel are separate ints, so setting one never changes the other.
     */
    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public int getVipLevel()
    {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel)
    {
        this.vipLevel = vipLevel;
    }

    public int getWeixinStatus()
    {
        return weixinStatus;
    }

    public void setWeixinStatus(int weixinStatus)
    {
        this.weixinStatus = weixinStatus;
    }

    public int getIdcardStatus()
    {
        return idcardStatus;
    }

    public void setIdcardStatus(int idcardStatus)
    {
        this.idcardStatus = idcardStatus;
    }

    /**
     * From here the accessors follow the declaration order of the main field block, from age down
     * to weight.
     */
    public int getAge()
    {
        return age;
    }

    public void setAge(int age)
    {
        this.age = age;
    }

    public String getAnimal()
    {
        return animal;
    }

    public void setAnimal(String animal)
    {
        this.animal = animal;
    }

    public long getBirthday()
    {
        return birthday;
    }

    public void setBirthday(long birthday)
    {
        this.birthday = birthday;
    }

    public String getConstellation()
    {
        return constellation;
    }

    public void setConstellation(String constellation)
    {
        this.constellation = constellation;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    /**
     * defaultIcon and userIcon are independent Strings, and neither getter falls back to the other
     * when its own value is null.
     */
    public String getDefaultIcon()
    {
        return defaultIcon;
    }

    public void setDefaultIcon(String defaultIcon)
    {
        this.defaultIcon = defaultIcon;
    }

    /**
     * The domicile and homeTown CID/PID values are each stored as two separate ints, with no check
     * that the pair belongs together.
     */
    public int getDomicileCID()
    {
        return domicileCID;
    }

    public void setDomicileCID(int domicileCID)
    {
        this.domicileCID = domicileCID;
    }

    public int getDomicilePID()
    {
        return domicilePID;
    }

    public void setDomicilePID(int domicilePID)
    {
        this.domicilePID = domicilePID;
    }

    public int getEducationId()
    {
        return educationId;
    }

    public void setEducationId(int educationId)
    {
        this.educationId = educationId;
    }

    public int getFid()
    {
        return fid;
    }

    public void setFid(int fid)
    {
        this.fid = fid;
    }

    public int getFigureID()
    {
        return figureID;
    }

    public void setFigureID(int figureID)
    {
        this.figureID = figureID;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getHomeTownCID()
    {
        return homeTownCID;
    }

    public void setHomeTownCID(int homeTownCID)
    {
        this.homeTownCID = homeTownCID;
    }

    public int getHomeTownPID()
    {
        return homeTownPID;
    }

    public void setHomeTownPID(int homeTownPID)
    {
        this.homeTownPID = homeTownPID;
    }

    public int getIconStatus()
    {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus)
    {
        this.iconStatus = iconStatus;
    }

    public int getIncomeId()
    {
        return incomeId;
    }

    public void setIncomeId(int incomeId)
    {
        this.incomeId = incomeId;
    }

    public String getIndexDB()
    {
        return indexDB;
    }

    public void setIndexDB(String indexDB)
    {
        this.indexDB = indexDB;
    }

    public int getIndustryId()
    {
        return industryId;
    }

    public void setIndustryId(int industryId)
    {
        this.industryId = industryId;
    }

    public String getMobileNo()
    {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo)
    {
        this.mobileNo = mobileNo;
    }

    public String getMobileType()
    {
        return mobileType;
    }

    public void setMobileType(String mobileType)
    {
        this.mobileType = mobileType;
    }

    public String getMsgIndexDB()
    {
        return msgIndexDB;
    }

    public void setMsgIndexDB(String msgIndexDB)
    {
        this.msgIndexDB = msgIndexDB;
    }

    public int getNationId()
    {
        return nationId;
    }

    public void setNationId(int nationId)
    {
        this.nationId = nationId;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public int getPurposeId()
    {
        return purposeId;
    }

    public void setPurposeId(int purposeId)
    {
        this.purposeId = purposeId;
    }

    public int getScore()
    {
        return score;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    /**
     * sex is an int with no range check, so any value, including the default 0, is accepted and
     * returned as is.
     */
    public int getSex()
    {
        return sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public String getSign()
    {
        return sign;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    /**
     * signTemp is stored apart from sign, so setting one leaves the other untouched and any
     * copying between them is up to the caller.
     */
    public String getSignTemp()
    {
        return signTemp;
    }

    public void setSignTemp(String signTemp)
    {
        this.signTemp = signTemp;
    }

    public String getTagId()
    {
        return tagId;
    }

    public void setTagId(String tagId)
    {
        this.tagId = tagId;
    }

    public long getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(long updateTime)
    {
        this.updateTime = updateTime;
    }

    public String getUserIcon()
    {
        return userIcon;
    }

    public void setUserIcon(String userIcon)
    {
        this.userIcon = userIcon;
    }

    public long getUserId()
    {
        return userId;
    }

    public void setUserId(long userId)
    {
        this.userId = userId;
    }

    /**
     * userStatus, iconStatus, idcardStatus and weixinStatus are independent ints, and none is
     * derived from another.
     */
    public int getUserStatus()
    {
        return userStatus;
    }

    public void setUserStatus(int userStatus)
    {
        this.userStatus = userStatus;
    }

    public int getWeight()
    {
        return weight;
    }

    public void setWeight(int weight)
    {
        this.weight = weight;
    }

    /**
     * isPayUser is an int rather than a boolean, so callers compare it to a value; its default is
     * 0.
     */
    public int getIsPayUser()
    {
        return isPayUser;
    }

    /**
     * Like every setter here, this overwrites the field and returns nothing, neither the old value
     * nor the bean, so calls cannot be chained.
     */
    public void setIsPayUser(int isPayUser)
    {
        this.isPayUser = isPayUser;
    }
}
