/*
 * Describes one inbox conversation row and can be passed between Android components as a
 * Parcelable. writeToParcel writes 23 fields in a fixed order, and the private Parcel constructor
 * reads them back in exactly that order. The two lists must be edited together, because adding,
 * removing or reordering a field in only one shifts every later read onto the wrong value.
 * messageType is not written to the parcel; getMessageType rebuilds it from typeId on first call
 * and then keeps it.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.midenix.dongxin.config.ConfigMessageUtil;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;

public class MessageInboxBean implements Parcelable {
	private String userId;
	private String nickName;
	private String receiveIcon;
	private String receiveId;
	private String fromUserId;
	private int ureadCount;
	private String content;
	private long sendTime;
	private int isShow;
	private int conversationType;
	private String conversationFrom;
	private String typeId;
	private int isSecret;//鉴定是否为秘密说
	private int isShadowShow;
	/**
	 * Cache filled by getMessageType; null means it has not been resolved yet.
	 */
	private ConfigMessage_MessageType messageType;
	private int onLineStatus;
	private long lastReadedTime;
	private long expireTime;
	private int isCreate;
	public int getIsCreate() {
		return isCreate;
	}

	public void setIsCreate(int isCreate) {
		this.isCreate = isCreate;
	}

	/**
	 * Kept as an unparsed String; this class never reads inside it.
	 */
	private String ext;
	private int subtitle;
	private int isReply;
	private int alipaySign;
	private int vipLevel;
	public int getOnLineStatus() {
		return onLineStatus;
	}

	public void setOnLineStatus(int onLineStatus) {
		this.onLineStatus = onLineStatus;
	}

	/**
	 * If the lookup returns null, the field stays null and the lookup runs again on the next call.
	 * A later setTypeId does not clear a filled cache, so the earlier type is still returned
	 * unless setMessageType is also called.
	 */
	public ConfigMessage_MessageType getMessageType() {
		// resolved from typeId on first access and cached
		if (messageType == null) {
			messageType = ConfigMessageUtil.MessageType(typeId);
		}
		return messageType;
	}

	/**
	 * Replaces the cached type directly; passing null makes the next getMessageType look it up
	 * from typeId again.
	 */
	public void setMessageType(
			ConfigMessage_MessageType messageType) {
		this.messageType = messageType;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	/**
	 * No-argument constructor for building the bean field by field; the Parcel constructor below
	 * is private and is reached only through CREATOR.
	 */
	public MessageInboxBean() {

	}

	public int getAlipaySign() {
		return alipaySign;
	}

	public void setAlipaySign(int alipaySign) {
		this.alipaySign = alipaySign;
	}
	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}
	
	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public long getLastReadedTime() {
		return lastReadedTime;
	}

	public void setLastReadedTime(long lastReadedTime) {
		this.lastReadedTime = lastReadedTime;
	}

	public int getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(int subtitle) {
		this.subtitle = subtitle;
	}

	public int getIsShadowShow() {
		return isShadowShow;
	}

	public void setIsShadowShow(int isShadowShow) {
		this.isShadowShow = isShadowShow;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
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

	public int getIsSecret() {
		return isSecret;
	}

	public void setIsSecret(int isSecret) {
		this.isSecret = isSecret;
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

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is not used. A null String written with writeString comes back as null
	 * from readString, so unset strings survive the round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId);
		dest.writeString(receiveId);
		dest.writeInt(ureadCount);
		dest.writeString(receiveIcon);
		dest.writeString(content);
		dest.writeLong(sendTime);
		dest.writeString(nickName);
		dest.writeInt(isShow);
		dest.writeString(fromUserId);
		dest.writeInt(isReply);
		dest.writeInt(isCreate);
		dest.writeInt(vipLevel);
		dest.writeInt(alipaySign);
		dest.writeLong(lastReadedTime);
		dest.writeLong(expireTime);
		dest.writeString(ext);
		dest.writeInt(conversationType);
		dest.writeString(conversationFrom);
		dest.writeString(typeId);
		dest.writeInt(isSecret);
		dest.writeInt(isShadowShow);
		dest.writeInt(subtitle);
		dest.writeInt(onLineStatus);
	}

	/**
	 * Android finds this static field by name to rebuild instances. newArray returns a typed array
	 * of the requested size holding nulls, and createFromParcel hands the parcel to the private
	 * constructor.
	 */
	public static final Parcelable.Creator<MessageInboxBean> CREATOR = new Creator() {

		@Override
		public Object[] newArray(int size) {
			return new MessageInboxBean[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new MessageInboxBean(source);
		}
	};

	/**
	 * Reads fields in the same order writeToParcel writes them; messageType is left null here and
	 * is resolved when first asked for.
	 */
	private MessageInboxBean(Parcel in) {
		userId = in.readString();
		receiveId = in.readString();
		ureadCount = in.readInt();
		receiveIcon = in.readString();
		content = in.readString();
		sendTime = in.readLong();
		nickName = in.readString();
		isShow = in.readInt();
		fromUserId = in.readString();
		isReply = in.readInt();
		isCreate = in.readInt();
		vipLevel = in.readInt();
		alipaySign = in.readInt();
		lastReadedTime = in.readLong();
		expireTime = in.readLong();
		ext = in.readString();
		conversationType = in.readInt();
		conversationFrom = in.readString();
		typeId = in.readString();
		isSecret = in.readInt();
		isShadowShow = in.readInt();
		subtitle = in.readInt();
		onLineStatus = in.readInt();
	}

	/**
	 * Builds a debug string that quotes string fields and leaves out alipaySign, lastReadedTime,
	 * onLineStatus and messageType. Because it never calls getMessageType, printing does not
	 * trigger the type lookup.
	 */
	@Override
	public String toString() {
		return "MessageInboxBean{" +
				"userId='" + userId + '\'' +
				", nickName='" + nickName + '\'' +
				", receiveIcon='" + receiveIcon + '\'' +
				", receiveId='" + receiveId + '\'' +
				", fromUserId='" + fromUserId + '\'' +
				", ureadCount=" + ureadCount +
				", content='" + content + '\'' +
				", sendTime=" + sendTime +
				", isShow=" + isShow +
				", conversationType=" + conversationType +
				", conversationFrom='" + conversationFrom + '\'' +
				", typeId='" + typeId + '\'' +
				", isSecret=" + isSecret +
				", isShadowShow=" + isShadowShow +
				", isReply=" + isReply +
				", isCreate=" + isCreate +
				", vipLevel=" + vipLevel +
				", subtitle=" + subtitle +
				", expireTime=" + expireTime +
				", ext=" + ext +
				'}';
	}
}
