/*
 * Carries one chat message between the network, the message table and the chat screen. Besides
 * plain accessors it adds four behaviours. syncSendTime stamps sendTime with the server-corrected
 * clock. isSendFromSelf compares sendId with the stored user id. getMessageType looks up the type
 * config from typeId and caches it. getExtObject parses ext on each call. writeToParcel and the
 * private Parcel constructor share one field order, which is the Parcel format.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.net.MediaType;
import com.dalmerel.utils.UserPreference;
import com.midenix.dongxin.config.ConfigMessageUtil;
import com.midenix.dongxin.config.model.ConfigMessage_MessageType;

/**
 * One chat message as the chat screen shows it and the message table keeps it. typeId is the
 * message type id of the message config; ext holds the type's extra data as JSON (see MessageExt).
 * msgStatus: 0 unread, 1 read. clientMsgId numbers the messages sent from this device until the
 * server answers. A source type id and message id name the message this one answers.
 */
public class MessageBean implements Parcelable {

    private String msgId;
    private String typeId;
    private String sendId;
    private String receiveId;
    /**
     * from has a getter but nothing in this class assigns it, and it is not parcelled, so a copy
     * rebuilt from a Parcel holds null.
     */
    private String from;
    private String content;
    private long sendTime;
    private String avatar;
    private String pic;
    private String nickName;
    private int sex;
    private int msgStatus;
    private int sendState;
    private int otherReadState;
    /**
     * isShow starts at 1 for new objects, unlike the other ints, which start at 0. The Parcel
     * constructor overwrites it with the stored value.
     */
    private int isShow = 1;
    /**
     * As an int, clientMsgId holds at most 2147483647.
     */
    private int clientMsgId;
    private String ext;
    private int answerType;
    private String answerTypeStr;
    private String sourceTypeId;
    private String sourceMsgid;
    /**
     * mediaType is not parcelled, so it is null in a copy rebuilt from a Parcel.
     */
    private MediaType mediaType;
    /**
     * Cache for getMessageType, where null means not looked up yet. setTypeId clears it, and it is
     * not parcelled, so a rebuilt copy looks it up again on first use.
     */
    private ConfigMessage_MessageType messageType;
    /**
     * Set through setIsCreateByMyself; it is separate from isSendFromSelf, which compares ids
     * instead of reading this flag.
     */
    private boolean createByMyself;
    /**
     * mediaId and boxText are public fields, read and written directly, yet both are still
     * parcelled as the last two values.
     */
    public String mediaId;
    public String boxText; //inbox text replacing the content when set

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
        // Clearing the cache keeps getMessageType in step with typeId; without it, the old type's
        // config would still be returned. Example: a message of type "a" whose type is changed
        // with setTypeId("b") makes the next getMessageType look up "b".
        this.messageType = null;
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

    public String getFrom() {
        return from;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public int getOtherReadState() {
        return otherReadState;
    }

    public void setOtherReadState(int otherReadState) {
        this.otherReadState = otherReadState;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(int clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getAnswerTypeStr() {
        return answerTypeStr;
    }

    public void setAnswerTypeStr(String answerTypeStr) {
        this.answerTypeStr = answerTypeStr;
    }

    public String getSourceTypeId() {
        return sourceTypeId;
    }

    public void setSourceTypeId(String sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }

    public String getSourceMsgid() {
        return sourceMsgid;
    }

    public void setSourceMsgid(String sourceMsgid) {
        this.sourceMsgid = sourceMsgid;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public String getBoxText() {
        return boxText;
    }

    public MessageBean() {
    }

    public boolean isCreateByMyself() {
        return createByMyself;
    }

    public void setIsCreateByMyself(boolean isCreateByMyself) {
        this.createByMyself = isCreateByMyself;
    }

    /**
     * Sets the send time from a local clock reading, corrected by the offset to the server clock.
     */
    public void syncSendTime(long localTime) {
        // The correction itself comes from TimeSyncUtil; this method only stores the result,
        // overwriting any earlier sendTime.
        this.sendTime = TimeSyncUtil.corretcServerTime(localTime);
    }

    /**
     * True when the current user sent this message.
     */
    public boolean isSendFromSelf() {
        // The null check comes first, so a message with no sender id returns false instead of
        // throwing. String.equals(null) is false, so a null stored user id also gives false.
        return sendId != null && sendId.equals(UserPreference.getUserId());
    }

    /**
     * The message config of this message's type, looked up from typeId on first use and kept.
     */
    public ConfigMessage_MessageType getMessageType() {
        // The lookup runs only while the cache is null, so if it returns null, the next call looks
        // it up again.
        if (messageType == null) {
            messageType = ConfigMessageUtil.MessageType(typeId);
        }
        return messageType;
    }

    public void setMessageType(ConfigMessage_MessageType messageType) {
        this.messageType = messageType;
    }

    /**
     * The ext parsed as a MessageExt; null when ext is empty or not valid JSON.
     */
    public MessageExt getExtObject() {
        // Parses a new MessageExt on every call and caches nothing, so edits to the returned
        // object never reach ext; parse exceptions are swallowed.
        try {
            return JSON.parseObject(ext, MessageExt.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private constructor below reads the same 23 values in this same order. from,
        // mediaType and messageType are left out.
        dest.writeString(msgId);
        dest.writeString(typeId);
        dest.writeString(sendId);
        dest.writeString(receiveId);
        dest.writeString(content);
        dest.writeLong(sendTime);
        dest.writeString(avatar);
        dest.writeString(pic);
        dest.writeString(nickName);
        dest.writeInt(sex);
        dest.writeInt(msgStatus);
        dest.writeInt(sendState);
        dest.writeInt(otherReadState);
        dest.writeInt(isShow);
        dest.writeInt(clientMsgId);
        dest.writeString(ext);
        dest.writeInt(answerType);
        dest.writeString(answerTypeStr);
        dest.writeString(sourceTypeId);
        dest.writeString(sourceMsgid);
        // The flag goes out as 1 or 0; the reader treats only 1 as true.
        dest.writeInt(createByMyself ? 1 : 0);
        dest.writeString(mediaId);
        dest.writeString(boxText);
    }

    private MessageBean(Parcel in) {
        msgId = in.readString();
        // Assigned to the field directly; messageType is still null in this new object, so
        // getMessageType looks up this typeId on first use.
        typeId = in.readString();
        sendId = in.readString();
        receiveId = in.readString();
        content = in.readString();
        sendTime = in.readLong();
        avatar = in.readString();
        pic = in.readString();
        nickName = in.readString();
        sex = in.readInt();
        msgStatus = in.readInt();
        sendState = in.readInt();
        otherReadState = in.readInt();
        isShow = in.readInt();
        clientMsgId = in.readInt();
        ext = in.readString();
        answerType = in.readInt();
        answerTypeStr = in.readString();
        sourceTypeId = in.readString();
        sourceMsgid = in.readString();
        createByMyself = in.readInt() == 1;
        mediaId = in.readString();
        boxText = in.readString();
    }

    /**
     * Android reads this public static CREATOR field by name to rebuild a MessageBean from a
     * Parcel.
     */
    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
