/*
 * Holds one int, beibi, read and written through a getter and setter with no range check.
 */
package com.midenix.dongxin.model.bean;

/**
 * Account figures inside UserDatas; beibi is the coin balance.
 */
public class BaseInfo {

    private int beibi;

    public int getBeibi() {
        return beibi;
    }

    public void setBeibi(int beibi) {
        this.beibi = beibi;
    }
}
