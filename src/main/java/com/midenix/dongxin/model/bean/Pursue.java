/*
 * Holds one String that is null until setMsg is called; nothing checks or trims it.
 */
package com.midenix.dongxin.model.bean;

/**
 * Body of a pursue message; msg is the text shown in the inbox.
 */
public class Pursue {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
