/*
 * Holds one chat message for display: its ids, sender and receiver, content, timing, status and an
 * ext string, along with grouped int constants. clone makes a shallow field-by-field copy through
 * Object.clone, which works because the class implements Cloneable. createByMyself starts as true,
 * so a new instance counts as created locally until setIsCreateByMyself(false) is called.
 */
package com.midenix.dongxin.model.bean;

public class MessageView implements Cloneable {
	private int clientMsgId;
	private String msgContentId;
	private String sendId;// 发送id
	private String receiveId;// 接收id
	private String nickName;
	private String avatar; //聊天对象图片
	private String content;// 消息内容  
	private long sendTime;//时间
	private String msgType;
	private int msgStatus;
	private String notesId;//详情id
	private String notesContent;
	private int isShow;
	private String pic;
	private String ext;//用来扩展的字段
	public String photoUrl;
	/**
	 * Starts as true rather than the boolean default, so only an explicit
	 * setIsCreateByMyself(false) marks a message as not created locally.
	 */
	private boolean createByMyself = true;
	public int getIsShow() {
		return isShow;
	}
	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}

	private int isScreate;

	/**
	 * The groups reuse the same numbers, so MSG_FROM_ME, MSG_TYPE_1 and MSG_SENDING are all 1, and
	 * a raw value only has meaning within the group it is compared against.
	 */
	public static final int MSG_FROM_ME=1;
	public static final int MSG_TYPE_1 = 1;
	public static final int MSG_FROM_OTHER= 2;
	public static final int MSG_TYPE_2= 2;
	public static final int MSG_TYPE_3= 3;
	public static final int MSG_TYPE_4= 4;
	public static final int MSG_TYPE_5= 5;
	public static final int MSG_SENDING= 1;
	public static final int MSG_DELIVERED= 2;
	public static final int MSG_READED= 3;
	public static final int MSG_SEND_FAIL= 4;
	public String getMsgContentId() {
		return msgContentId;
	}

	/**
	 * Without Cloneable, super.clone would throw CloneNotSupportedException. The copy shares
	 * String references with the original, and since Strings are immutable, setting a field on the
	 * copy leaves the original unchanged.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public void setMsgContentId(String msgContentId) {
		this.msgContentId = msgContentId;
	}

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public String getReceiveId() {
		return receiveId;
	}

	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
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

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public int getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(int msgStatus) {
		this.msgStatus = msgStatus;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public int getClientMsgId() {
		return clientMsgId;
	}

	public void setClientMsgId(int clientMsgId) {
		this.clientMsgId = clientMsgId;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getNotesId() {
		return notesId;
	}

	public void setNotesId(String notesId) {
		this.notesId = notesId;
	}

	public String getNotesContent() {
		return notesContent;
	}

	public void setNotesContent(String notesContent) {
		this.notesContent = notesContent;
	}

	/**
	 * tempTime is also a public field, so code can set it directly without going through this
	 * setter.
	 */
	public long getTempTime() {
		return tempTime;
	}

	public void setTempTime(long tempTime) {
		this.tempTime = tempTime;
	}
	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getIsScreate() {
		return isScreate;
	}

	public void setIsScreate(int isScreate) {
		this.isScreate = isScreate;
	}

	/**
	 * Public, like photoUrl, so it is copied by clone along with the private fields.
	 */
	public long tempTime;

	public boolean isCreateByMyself() {
		return createByMyself;
	}

	/**
	 * The setter name carries an Is prefix while the getter is isCreateByMyself; both act on
	 * createByMyself.
	 */
	public void setIsCreateByMyself(boolean isCreateByMyself) {
		this.createByMyself = isCreateByMyself;
	}
}
