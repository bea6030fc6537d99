/*
 * Data holder for one purchasable product; OneHeartCoinActivity reads pId, pName, money, bei,
 * moneyInfor and salesInfor.
 */
package com.midenix.dongxin.one.payment;

public class OnePayProduct {
    public int type;
    public int pId;
    public String pName;
    public int money;  //充值金额，单位是分
    public int moneyY;
    public int minNum;
    public int maxNum;
    public int biggestPacket;
    public int giveMoney;
    public int avgMoney;
    public int avgMoneyT;
    public int packet;
    public int saveMoney;
    public int costMinPrice;
    /**
     * A String shown as the package's coin amount in each row.
     */
    public String bei;
    public int presentBei;
    public int presentBeiV2;
    public int presentBeiHundred;
    public String monthPrice;
    public int month;
    public String monthCN;
    public String moneyInfor;
    public String beiName;
    public String giveMoneyName;
    public int serviceId;
    public int serviceDays;
    public String salesInfor;
    public int online;
}
