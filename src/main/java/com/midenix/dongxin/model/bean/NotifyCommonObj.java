/*
 * Holds one notification row and passes it between Android components as a Parcelable. Fields are
 * filled one by one after the no-argument constructor. writeToParcel writes them in a fixed order,
 * and CREATOR rebuilds an object by reading them back in that same order through the private
 * constructor. getExtra parses ext on each call, so ext can carry keys that have no field of their
 * own.
 */
package com.midenix.dongxin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * A notification kept in the notify table, built from a notify chat message. id is the notify
 * type id, msgId the chat message id; ext is the message's JSON extension, read through getExtra.
 * sendTime and lifeTime are milliseconds as text; isRead is 1 once read.
 */
public class NotifyCommonObj implements Parcelable {

    private String id;
    private String msgId;
    private String title;
    private String hasContent;
    private int group;
    private String noticeLink;
    private String contentLink;
    private String content;
    private String contentType;
    private String contentUrl;
    private String sendId;
    private int isRead;
    private String sendTime;
    private String lifeTime;
    private String sendUserIcon;
    private String sendUserNickName;
    private String toUserId;
    /**
     * Raw JSON text that is not parsed when set; getExtra parses it on demand.
     */
    private String ext;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHasContent() {
        return hasContent;
    }

    public void setHasContent(String hasContent) {
        this.hasContent = hasContent;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getNoticeLink() {
        return noticeLink;
    }

    public void setNoticeLink(String noticeLink) {
        this.noticeLink = noticeLink;
    }

    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(String lifeTime) {
        this.lifeTime = lifeTime;
    }

    public String getSendUserIcon() {
        return sendUserIcon;
    }

    public void setSendUserIcon(String sendUserIcon) {
        this.sendUserIcon = sendUserIcon;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Leaves every String null and group and isRead at 0 until the setters fill them.
     */
    public NotifyCommonObj() {
    }

    /**
     * The value under key in ext; null when ext is empty or has no such key.
     */
    public Object getExtra(String key) {
        // Parses the whole ext text on every call and caches nothing, so reading three keys parses
        // it three times. Text that fastjson cannot parse as an object throws, and nothing here
        // catches it. Example: with ext {"count":2}, key "count" gives the Integer 2 and key
        // "other" gives null.
        JSONObject json = JSON.parseObject(ext);
        return json == null ? null : json.get(key);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every field is a String or an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 18 values, 16 strings and 2 ints, in the order the Parcel constructor reads them
        // back one for one. A Parcel carries no field names, so adding, removing or moving a field
        // here without the same change there shifts every later value into the wrong field.
        dest.writeString(id);
        dest.writeString(msgId);
        dest.writeString(title);
        dest.writeString(hasContent);
        // group and isRead go out as ints; reading either back with readString would throw off
        // every value after it.
        dest.writeInt(group);
        dest.writeString(noticeLink);
        dest.writeString(contentLink);
        dest.writeString(content);
        dest.writeString(contentType);
        dest.writeString(contentUrl);
        dest.writeString(sendId);
        dest.writeInt(isRead);
        dest.writeString(sendTime);
        dest.writeString(lifeTime);
        dest.writeString(sendUserIcon);
        dest.writeString(sendUserNickName);
        dest.writeString(toUserId);
        dest.writeString(ext);
    }

    /**
     * Private, so a Parcel becomes an object only through CREATOR; the reads must stay in
     * writeToParcel's order.
     */
    private NotifyCommonObj(Parcel in) {
        id = in.readString();
        msgId = in.readString();
        title = in.readString();
        hasContent = in.readString();
        group = in.readInt();
        noticeLink = in.readString();
        contentLink = in.readString();
        content = in.readString();
        contentType = in.readString();
        contentUrl = in.readString();
        sendId = in.readString();
        isRead = in.readInt();
        sendTime = in.readString();
        lifeTime = in.readString();
        sendUserIcon = in.readString();
        sendUserNickName = in.readString();
        toUserId = in.readString();
        ext = in.readString();
    }

    /**
     * Android finds this through the public static field named CREATOR when it unparcels, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<NotifyCommonObj> CREATOR = new Parcelable.Creator<NotifyCommonObj>() {
        @Override
        public NotifyCommonObj createFromParcel(Parcel source) {
            return new NotifyCommonObj(source);
        }

        @Override
        public NotifyCommonObj[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new NotifyCommonObj[size];
        }
    };
}
