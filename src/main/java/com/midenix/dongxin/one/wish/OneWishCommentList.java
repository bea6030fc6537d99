/*
 * Data for one comment on a wish: ids, names and icons of the wish author and the replying user,
 * text or media url with audio length, and like, expand and show flags held as ints.
 */
package com.midenix.dongxin.one.wish;

public class OneWishCommentList {
    public String createWishNickName;
    public int likeCount;
    public String replyUserId;
    public String createWishUserIcon;
    public String replyUserIcon;
    public int mediaType;
    public int isLike;
    public String wishCommentId;
    public String replyNickName;
    public String url;
    public String content;
    public int contentType;
    public int audioTime;
    public int expend;
    public String createWishUserId;

    public int isShow;
}
