/*
 * Holds one media item as a url, a bg string, an int type, an int time and the user's icon.
 * Setters store values unchanged; unset ints read 0 and unset strings read null.
 */
package com.midenix.dongxin.model.bean;

public class MultimediaBean {
	private String url;
	private String bg;
	private int type;
	private int time;
	private String userIcon;//用户头像

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBg() {
		return bg;
	}

	public void setBg(String bg) {
		this.bg = bg;
	}
}
