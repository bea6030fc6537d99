/*
 * Data for one wish entry: author, text, media type, grab flag, remaining time and red packet
 * count.
 */
package com.midenix.dongxin.one.wish;

public class OneWishList {
    public int isGrab;
    public int mediaType;
    public long timeRemaining;
    public String nickName;
    public String userIcon;
    public String content;
    public String _id;
    public String userId;
    public int redPacketCount;
}
