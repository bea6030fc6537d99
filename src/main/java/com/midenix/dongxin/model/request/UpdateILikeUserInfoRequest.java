/*
 * Carries a source page code and several preference lists, each held as a string: figure,
 * character, dressing-style, satisfaction and sex-view ids.
 */
package com.midenix.dongxin.model.request;

public class UpdateILikeUserInfoRequest {
	/**
	 * Reads as 0 if it is never set.
	 */
	private int fromPage;//来源(签到 1.默认 2.弹框 2.后台任务 ,3.广告)
	private String figureIds;//身材,
	/**
	 * Each id list is a single string, as the comma-separated examples show; this class neither
	 * splits nor validates it.
	 */
	private String characterIds;//性格,160,161
	private String dressingStyleIds;//穿衣风格,170,171
	private String satisfieds;//	满足感,153,153
	/**
	 * Held as a plain string, like the other preference fields.
	 */
	private String sexViews;

	public int getFromPage() {
		return fromPage;
	}

	public void setFromPage(int fromPage) {
		this.fromPage = fromPage;
	}

	public String getFigureIds() {
		return figureIds;
	}

	public void setFigureIds(String figureIds) {
		this.figureIds = figureIds;
	}

	public String getCharacterIds() {
		return characterIds;
	}

	public void setCharacterIds(String characterIds) {
		this.characterIds = characterIds;
	}

	public String getDressingStyleIds() {
		return dressingStyleIds;
	}

	public void setDressingStyleIds(String dressingStyleIds) {
		this.dressingStyleIds = dressingStyleIds;
	}

	public String getSatisfieds() {
		return satisfieds;
	}

	public void setSatisfieds(String satisfieds) {
		this.satisfieds = satisfieds;
	}

	public String getSexViews() {
		return sexViews;
	}

	public void setSexViews(String sexViews) {
		this.sexViews = sexViews;
	}
}
