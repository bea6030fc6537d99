/*
 * Server reply describing one recommended profile. It holds the pager photos, the display fields,
 * the product id and price used for payment, and whether the profile was already bought.
 */
package com.midenix.dongxin.one.wxnumber;

import com.dalmerel.model.response.BaseResponse;

import java.util.ArrayList;

public class GetWxRecResponse extends BaseResponse {
    public String cityName;
    public String provinceName;
    public ArrayList<String> photos;
    public String wechatId;
    public int age;
    public String nickName;
    public int sex;
    public String userIcon;
    //女神userId
    public String userId;
    public int pId;
    //标记金额
    public int money;
    public String pType;
    public String pName;
    //是否已经抢，isPay = 1表示已经抢过了
    public int isPay;
}
