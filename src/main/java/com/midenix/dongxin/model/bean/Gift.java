/*
 * Holds one gift from the gift list: its id, name, image, prices, type, owned count, discount,
 * status, sex, and its normal and chosen flags. It is a plain mutable bean with no checks, and
 * chosed can only be set because it has no getter.
 */
package com.midenix.dongxin.model.bean;

/**
 * A gift from the gift list. type 5 marks a VIP gift, shown with vipPrice; count is how many of it
 * the user owns.
 */
public class Gift {

    private long guid;
    private String giftName;
    private String giftImg;
    /**
     * price is an Integer, unlike the int vipPrice, so it can be null when absent. Unboxing a null
     * price into an int throws a NullPointerException.
     */
    private Integer price;
    private int vipPrice;
    /**
     * Public, so code can read or change type without the accessors; both ways touch the same
     * field.
     */
    public int type;
    private int count;
    private int discount;
    private int status;
    private int sex;
    private boolean normal;
    /**
     * Starts false on every new Gift until setChosed is called.
     */
    private boolean chosed;

    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public void setChosed(boolean chosed) {
        this.chosed = chosed;
    }
}
