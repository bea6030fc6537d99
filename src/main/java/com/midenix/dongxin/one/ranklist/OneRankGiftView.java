/*
 * Gift data for the gift ranking's head card; the adapter here reads only giftImg and giftName.
 */
package com.midenix.dongxin.one.ranklist;

public class OneRankGiftView {
    public String giftImg;
    public String giftName;
    public String userId;
    public String nickName;
    public String userIcon;
    public int sex;
    public int level;
    public int vipLevel;
    public int coin;
    public int price;
    public int online;
}
