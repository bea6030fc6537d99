/*
 * Holds one chat message: its sender, receiver and target, its text and JSON extension, the
 * sender's display data and the send time. Besides plain accessors, getExtObject parses ext on
 * every call and caches nothing, and Parcelable support lets a message travel inside a Parcel.
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * A message pushed by the chat server (and kept in the local chat tables). type is the message
 * type id, msg its text, ext its extension as JSON; from and toUser are the two user ids,
 * targetId the user the message is about; cTime is the send time in milliseconds.
 */
public class Chat implements Parcelable {

    private String msgId;
    private String type;
    private String from;
    private String toUser;
    private String targetId;
    private String msg;
    private String ext;
    private String icon;
    private String nickname;
    private String pic;
    private int sex;
    private long cTime;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getcTime() {
        return cTime;
    }

    public void setcTime(long cTime) {
        this.cTime = cTime;
    }

    /**
     * Leaves every String null and both numbers at 0; the fields are then filled one by one
     * through the setters.
     */
    public Chat() {
    }

    /**
     * The ext parsed as a MessageExt; null when ext is empty or not valid JSON.
     */
    public MessageExt getExtObject() {
        // Parses again on each call, so every call returns a new object, and edits to that object
        // never reach ext. Any parse exception is swallowed and becomes null, so callers must
        // check for null.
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
        // This order is the Parcel format: the private Chat(Parcel) constructor reads the same
        // twelve values in this order. A new field must go in at the same position in both.
        dest.writeString(msgId);
        dest.writeString(type);
        dest.writeString(from);
        dest.writeString(toUser);
        dest.writeString(targetId);
        dest.writeString(msg);
        dest.writeString(ext);
        dest.writeString(icon);
        dest.writeString(nickname);
        dest.writeString(pic);
        // sex and cTime go out as primitives last; writeString above also carries null strings, so
        // a null field comes back null.
        dest.writeInt(sex);
        dest.writeLong(cTime);
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order; one mismatch shifts every
     * later value into the wrong field.
     */
    private Chat(Parcel in) {
        msgId = in.readString();
        type = in.readString();
        from = in.readString();
        toUser = in.readString();
        targetId = in.readString();
        msg = in.readString();
        ext = in.readString();
        icon = in.readString();
        nickname = in.readString();
        pic = in.readString();
        sex = in.readInt();
        cTime = in.readLong();
    }

    /**
     * Android looks up this static field by the name CREATOR when rebuilding a Chat from a Parcel,
     * so it must keep that name and stay public.
     */
    public static final Parcelable.Creator<Chat> CREATOR = new Parcelable.Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel source) {
            return new Chat(source);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };
}
