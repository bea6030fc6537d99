/*
 * Carries one inbox conversation row for display and can be passed between Android components as a
 * Parcelable of 15 fields. writeToParcel and the private Parcel constructor must list fields in
 * the same order, or every later value is read into the wrong field. Its field order differs from
 * MessageInboxBean's, so a parcel written by one class cannot be read as the other. The
 * INBOX_FROM_ string codes are declared alongside but are not used by any method in this class.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageInboxView implements Parcelable {
	private String userId;
	private String receiveNickName;
	private String receiveIcon;
	private String receiveId;
	private int ureadCount;
	private String content;
	private long sendTime;
	private int isShow;
	private int conversationType;
	private String conversationFrom;
	private int isSecret;
	private int isShadowShow;
	private int isLikeMe;
	private int isReply;
	private int isCreate;
	/**
	 * These codes are Strings, so compare them with equals; == compares references. They are
	 * declared out of numeric order, and 7 to 9 are absent.
	 */
	public static final String INBOX_FROM_1 = "1";
	public static final String INBOX_FROM_2 = "2";
	public static final String INBOX_FROM_3 = "3";
	public static final String INBOX_FROM_4 = "4";
	public static final String INBOX_FROM_5 = "5";
	public static final String INBOX_FROM_6 = "6";
	public static final String INBOX_FROM_12 = "12";
	public static final String INBOX_FROM_14 = "14";
	public static final String INBOX_FROM_13 = "13";
	public static final String INBOX_FROM_11 = "11";
	public static final String INBOX_FROM_10 = "10";
	
	public int getIsCreate() {
		return isCreate;
	}

	public void setIsCreate(int isCreate) {
		this.isCreate = isCreate;
	}

	public int getIsReply() {
		return isReply;
	}
	
	public void setIsReply(int isReply) {
		this.isReply = isReply;
	}

	public String getConversationFrom() {
		return conversationFrom;
	}

	public void setConversationFrom(String conversationFrom) {
		this.conversationFrom = conversationFrom;
	}

	public int getConversationType() {
		return conversationType;
	}

	public void setConversationType(int conversationType) {
		this.conversationType = conversationType;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	public MessageInboxView() {

	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getReceiveId() {
		return receiveId;
	}

	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}

	public int getUreadCount() {
		return ureadCount;
	}

	public void setUreadCount(int ureadCount) {
		this.ureadCount = ureadCount;
	}

	public String getReceiveIcon() {
		return receiveIcon;
	}

	public void setReceiveIcon(String receiveIcon) {
		this.receiveIcon = receiveIcon;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public String getReceiveNickName() {
		return receiveNickName;
	}

	/**
	 * The parameter is named nickName but is stored in receiveNickName.
	 */
	public void setReceiveNickName(String nickName) {
		this.receiveNickName = nickName;
	}
	public int getIsSecret() {
		return isSecret;
	}

	public void setIsSecret(int isSecret) {
		this.isSecret = isSecret;
	}
	/**
	 * Despite the is prefix this returns the raw int rather than a boolean, so callers compare it
	 * to a number; an unset value reads 0.
	 */
	public int isShadowShow() {
		return isShadowShow;
	}
	
	public void setIsShadowShow(int isShadowShow) {
		this.isShadowShow = isShadowShow;
	}
	/**
	 * Also returns the raw int instead of a boolean.
	 */
	public int isLikeMe() {
		return isLikeMe;
	}

	public void setIsLikeMe(int isLikeMe) {
		this.isLikeMe = isLikeMe;
	}
	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the 15 fields with isSecret, isShadowShow and isLikeMe directly after isShow; the
	 * constructor below must match this sequence exactly.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId);
		dest.writeString(receiveId);
		dest.writeInt(ureadCount);
		dest.writeString(receiveIcon);
		dest.writeString(content);
		dest.writeLong(sendTime);
		dest.writeString(receiveNickName);
		dest.writeInt(isShow);
		dest.writeInt(isSecret);
		dest.writeInt(isShadowShow);
		dest.writeInt(isLikeMe);
		dest.writeInt(isReply);
		dest.writeInt(isCreate);
		dest.writeInt(conversationType);
		dest.writeString(conversationFrom);
	}

	/**
	 * Looked up by name when an instance is rebuilt from a parcel; newArray returns a typed array
	 * of nulls and createFromParcel calls the private constructor.
	 */
	public static final Parcelable.Creator<MessageInboxView> CREATOR = new Creator() {

		@Override
		public Object[] newArray(int size) {
			return new MessageInboxView[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new MessageInboxView(source);
		}
	};

	/**
	 * Mirrors writeToParcel line for line, which keeps each value in its own field.
	 */
	private MessageInboxView(Parcel in) {
		userId = in.readString();
		receiveId = in.readString();
		ureadCount = in.readInt();
		receiveIcon = in.readString();
		content = in.readString();
		sendTime = in.readLong();
		receiveNickName = in.readString();
		isShow = in.readInt();
		isSecret = in.readInt();
		isShadowShow = in.readInt();
		isLikeMe = in.readInt();
		isReply = in.readInt();
		isCreate = in.readInt();
		conversationType = in.readInt();
		conversationFrom = in.readString();
	}
}
