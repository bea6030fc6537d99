/*
 * Carries a profile update in three groups. First come nickname, location and birthday. Next come
 * education, purpose, hometown, industry, income, figure, height, weight, source and occupation
 * ids. Last come optional satisfaction, dating and affective fields. Apart from toString, the
 * class has only plain accessors.
 */
package com.midenix.dongxin.model.request;

/**
 * 功能: UpdateUserInfoRequest 包名:com.midenix.dongxin.model.request
 */

public class UpdateUserInfoRequest {
	/**
	 * 必填信息
	 */
	private String nickName;// 昵称
	/**
	 * The required, non-empty and optional groups are labels only. No code here enforces them, and
	 * an unset int reads as 0 whatever its group.
	 */
	private int provinceId;// 省份ID
	private int nationId;//	国家id (为整数)
	private int cityId;// 城市ID
	private String birthday;// 生日

	/**
	 * 非空信息
	 */
	private int eductionId;// 教育ID
	private int purposeId;// 交友目的ID
	private int homeTownPID;// 家乡省份ID
	private int homeTownCID;// 家乡城市ID
	private int industryId;// 行业ID
	private int incomeId;// 收入ID
	private int figureId;// 身材ID
	/**
	 * Height and weight are bare ints; no unit or range is checked here.
	 */
	private int height;// 身高
	private int weight;// 体重
	private int from;// 来源
	/**
	 * Declared without a comment; like the other ints, it reads as 0 until set.
	 */
	private int occupationId;

	/**
	 * 可选信息
	 */
	private String satisfied;// 满足感，从高到低，逗号分割，三个满足感
	/**
	 * A String rather than an int, so an unset value is null, not 0.
	 */
	private String datingType;//跳过是0, 否则是1
	/**
	 * Kept as an unparsed string, like birthday.
	 */
	private String datingTime;
	/**
	 * Separate from the from field above; each is set on its own.
	 */
	private int fromPage;//修改的来源
	/**
	 * Stored as a free string, with no allowed values checked.
	 */
	private String affective;//情感

	public String getAffective() {
		return affective;
	}

	public void setAffective(String affective) {
		this.affective = affective;
	}

	public int getFromPage() {
		return fromPage;
	}

	public void setFromPage(int fromPage) {
		this.fromPage = fromPage;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getEductionId() {
		return eductionId;
	}

	public void setEductionId(int eductionId) {
		this.eductionId = eductionId;
	}

	public int getPurposeId() {
		return purposeId;
	}

	public void setPurposeId(int purposeId) {
		this.purposeId = purposeId;
	}

	public int getHomeTownPID() {
		return homeTownPID;
	}

	public void setHomeTownPID(int homeTownPID) {
		this.homeTownPID = homeTownPID;
	}

	public int getHomeTownCID() {
		return homeTownCID;
	}

	public void setHomeTownCID(int homeTownCID) {
		this.homeTownCID = homeTownCID;
	}

	public int getIndustryId() {
		return industryId;
	}

	public void setIndustryId(int industryId) {
		this.industryId = industryId;
	}

	public int getIncomeId() {
		return incomeId;
	}

	public void setIncomeId(int incomeId) {
		this.incomeId = incomeId;
	}

	public int getFigureId() {
		return figureId;
	}

	public void setFigureId(int figureId) {
		this.figureId = figureId;
	}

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

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public int getOccupationId() {
		return occupationId;
	}

	public void setOccupationId(int occupationId) {
		this.occupationId = occupationId;
	}

	public String getSatisfied() {
		return satisfied;
	}

	public void setSatisfied(String satisfied) {
		this.satisfied = satisfied;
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

	/**
	 * Builds a one-line string of the fields in the fixed order written below, such as
	 * UpdateUserInfoRequest{nickName='x', provinceId=1, nationId=0, ...}. Only nickName and
	 * birthday are wrapped in quotes, and a null string prints as null. A field added to the class
	 * appears here only if it is added to this list too.
	 */
	@Override
	public String toString() {
		return "UpdateUserInfoRequest{" +
				"nickName='" + nickName + '\'' +
				", provinceId=" + provinceId +
				", nationId=" + nationId +
				", cityId=" + cityId +
				", birthday='" + birthday + '\'' +
				", eductionId=" + eductionId +
				", purposeId=" + purposeId +
				", homeTownPID=" + homeTownPID +
				", homeTownCID=" + homeTownCID +
				", industryId=" + industryId +
				", incomeId=" + incomeId +
				", figureId=" + figureId +
				", height=" + height +
				", weight=" + weight +
				", from=" + from +
				", satisfied=" + satisfied +
				", datingType=" + datingType +
				", datingTime=" + datingTime +
				'}';
	}
}
