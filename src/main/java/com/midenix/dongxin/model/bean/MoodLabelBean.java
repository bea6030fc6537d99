/*
 * Holds one mood label, with a String id, a long user id, the label text and a count. The fields
 * are plain, with accessors and no logic, and unset values keep their Java defaults.
 */
package com.midenix.dongxin.model.bean;

public class MoodLabelBean {
	private String id;// 标签id
	private long userId;
	private String moodContent;
	private int moodCount;// 标签人数

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getMoodContent() {
		return moodContent;
	}

	public void setMoodContent(String moodContent) {
		this.moodContent = moodContent;
	}

	public int getMoodCount() {
		return moodCount;
	}

	public void setMoodCount(int moodCount) {
		this.moodCount = moodCount;
	}
}
