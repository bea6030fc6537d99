/*
 * Holds a source page code and profile choices for an update. The choices are one figure id,
 * character ids, one dressing-style id, a sex view and a want value, all strings except the page
 * code.
 */
package com.midenix.dongxin.model.request;

public class UpdateNewInfoRequest {
	//更新签约模块
	private int fromPage;// 来源(签到 1.默认 2.弹框 2.后台任务 ,3.广告)
	/**
	 * The singular figureId and dressingStyleId differ from characterIds, which holds a list
	 * according to its comment; all three are still plain strings.
	 */
	private String figureId;
	//身材,
	private String characterIds;//性格,160,161
	private String dressingStyleId;//穿衣风格,170,171
	private String sexView;
	private String want;

	public int getFromPage() {
		return fromPage;
	}

	public void setFromPage(int fromPage) {
		this.fromPage = fromPage;
	}

	public String getFigureId() {
		return figureId;
	}

	public void setFigureId(String figureId) {
		this.figureId = figureId;
	}

	public String getCharacterIds() {
		return characterIds;
	}

	public void setCharacterIds(String characterIds) {
		this.characterIds = characterIds;
	}

	public String getDressingStyleId() {
		return dressingStyleId;
	}

	public void setDressingStyleId(String dressingStyleId) {
		this.dressingStyleId = dressingStyleId;
	}

	public String getSexView() {
		return sexView;
	}

	public void setSexView(String sexView) {
		this.sexView = sexView;
	}

	public String getWant() {
		return want;
	}

	public void setWant(String want) {
		this.want = want;
	}
}
