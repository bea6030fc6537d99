/*
 * Bundles one selection step. Most fields come in pairs suffixed 1 and 2: pid, pidCheck, score,
 * city, province and answerId. Alongside them sit a guid, a step number, width and height,
 * secret-mode and guide flags, and a one-time token. Nothing in the class links the members of a
 * pair or checks any value; it only stores what is set.
 */
package com.midenix.dongxin.model.request;

public class SelectOneCandidateRequest {
	/**
	 * The pid values are longs, while the matching answerId1 and answerId2 are strings, so the two
	 * cannot be compared without a conversion.
	 */
	private long pid1;
	/**
	 * The pidCheck and score fields are ints that read as 0 until they are set.
	 */
	private int pidCheck1;
	private long pid2;
	private int pidCheck2;
	private long guid;
	private int step;
	private int score1;
	private int score2;
	private int width;
	private int height;
	private String city1;
	private String city2;
	private String province1;
	private String province2;
	/**
	 * An int flag rather than a boolean; unset, it reads as 0.
	 */
	private int isSecret;//是否选择了密限模式
	/**
	 * The class only stores this token; nothing here marks it as used or blocks its reuse.
	 */
	private String onceToken;//一次性token
	private String answerId1;
	private String answerId2;
	/**
	 * Also an int flag, reading as 0 when the client does not supply it.
	 */
	private int isGuide;//是否是引导图一

	public int getIsGuide() {
		return isGuide;
	}

	public void setIsGuide(int isGuide) {
		this.isGuide = isGuide;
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

	public long getGuid() {
		return guid;
	}

	public void setGuid(long guid) {
		this.guid = guid;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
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

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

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

	public String getProvince1() {
		return province1;
	}

	public void setProvince1(String province1) {
		this.province1 = province1;
	}

	public String getProvince2() {
		return province2;
	}

	public void setProvince2(String province2) {
		this.province2 = province2;
	}

	public int getIsSecret() {
		return isSecret;
	}

	public void setIsSecret(int isSecret) {
		this.isSecret = isSecret;
	}

	public String getOnceToken() {
		return onceToken;
	}

	public void setOnceToken(String onceToken) {
		this.onceToken = onceToken;
	}
}
